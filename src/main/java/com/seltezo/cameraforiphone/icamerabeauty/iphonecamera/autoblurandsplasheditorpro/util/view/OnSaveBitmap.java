package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.util.view;

import android.graphics.Bitmap;

/**
 * Receives the bitmap an editor view rendered for saving.
 */
public interface OnSaveBitmap {
    void onBitmapReady(Bitmap bitmap);
}
