/*
 * Adapts the GL image view's query-result callback to an OnSaveBitmap listener: each bitmap passed
 * to get is forwarded unchanged to onBitmapReady.
 */
package app.bitmap.save;

import android.graphics.Bitmap;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.util.view.OnSaveBitmap;

import org.wysaid.view.ImageGLSurfaceView;

// Hands the rendered bitmap to the wrapping OnSaveBitmap listener.
public final class BitmapSaveCallback implements ImageGLSurfaceView.QueryResultBitmapCallback {

    public final OnSaveBitmap listener;

    public BitmapSaveCallback(final OnSaveBitmap listener) {
        this.listener = listener;
    }

    @Override
    public void get(final Bitmap bitmap) {
        // There is no null check, so the listener given at construction must be non-null.
        this.listener.onBitmapReady(bitmap);
    }

}
