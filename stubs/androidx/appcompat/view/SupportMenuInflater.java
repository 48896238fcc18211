// Stand-in for AndroidX AppCompat's SupportMenuInflater: the framework MenuInflater, which fills any Menu.
package androidx.appcompat.view;

import android.content.Context;
import android.view.MenuInflater;

public class SupportMenuInflater extends MenuInflater {
    public SupportMenuInflater(Context context) {
        super(context);
    }
}
