package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Builder that opens PhotoPickerActivity. The picker edits the one photo tapped, with no preview
 * and no camera cell, so the options change nothing.
 */
public class PhotoPicker {

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    public PhotoPicker setPhotoCount(int photoCount) {
        return this;
    }

    public PhotoPicker setPreviewEnabled(boolean previewEnabled) {
        return this;
    }

    public PhotoPicker setShowCamera(boolean showCamera) {
        return this;
    }

    public void start(Activity activity) {
        activity.startActivity(new Intent(activity, PhotoPickerActivity.class));
    }
}
