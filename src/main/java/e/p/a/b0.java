/*
 * Callback told of a failed load, a loaded bitmap with its source, or a prepare step.
 */
package e.p.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface b0 {
    void onBitmapFailed(Exception exc, Drawable drawable);

    void onBitmapLoaded(Bitmap bitmap, s.d_2 from);

    void onPrepareLoad(Drawable drawable);
}
