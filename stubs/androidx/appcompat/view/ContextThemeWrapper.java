// Stand-in for AndroidX AppCompat's ContextThemeWrapper (Glide's resource drawables): the framework one.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
