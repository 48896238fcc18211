/*
 * Delivers a finished load to a b0 callback that the base class holds weakly. If the callback has
 * been collected, both success and error are dropped.
 */
package e.p.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Action whose target is a b0 callback. The placeholder is ignored, and resourceId becomes the
 * error resource.
 */
public final class c0 extends a<b0> {
    public c0(s picasso, b0 callback, v request, int memoryPolicy, int networkPolicy, Drawable placeholder, String key, Object tag, int resourceId) {
        super(picasso, callback, request, memoryPolicy, networkPolicy, resourceId, null, key, tag, false);
    }

    @Override
    public void b(Bitmap bitmap, s.d_2 from) {
        b0 callback = d();
        if (callback != null) {
            callback.onBitmapLoaded(bitmap, from);
            // The check runs after the callback returns, so a callback that recycles the bitmap
            // makes delivery throw.
            if (bitmap.isRecycled()) {
                throw new IllegalStateException("Target callback must not recycle bitmap!");
            }
        }
    }

    @Override
    public void c(Exception e) {
        b0 callback = d();
        if (callback != null) {
            int errorResId = g;
            // A non-zero resource id takes precedence. With id 0, the callback receives h, which
            // this class's constructor always sets to null.
            if (errorResId != 0) {
                callback.onBitmapFailed(e, a.g.getResources().getDrawable(errorResId));
            } else {
                callback.onBitmapFailed(e, h);
            }
        }
    }

}
