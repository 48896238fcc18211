// Stand-in for the wysaid GPU image renderer's ImageGLSurfaceView: only its result-bitmap callback.
package org.wysaid.view;

import android.graphics.Bitmap;

public class ImageGLSurfaceView {

    /** Receives the rendered bitmap. */
    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }
}
