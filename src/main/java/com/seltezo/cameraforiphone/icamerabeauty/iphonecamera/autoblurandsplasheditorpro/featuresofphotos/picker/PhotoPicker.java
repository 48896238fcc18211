package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Builder that opens PhotoPickerActivity. The picker edits the one photo tapped, so the options
 * only travel as extras.
 */
public class PhotoPicker {
    private final Intent intent = new Intent();

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    public PhotoPicker setPhotoCount(int photoCount) {
        intent.putExtra("MAX_COUNT", photoCount);
        return this;
    }

    public PhotoPicker setPreviewEnabled(boolean previewEnabled) {
        intent.putExtra("PREVIEW_ENABLED", previewEnabled);
        return this;
    }

    public PhotoPicker setShowCamera(boolean showCamera) {
        intent.putExtra("SHOW_CAMERA", showCamera);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, PhotoPickerActivity.class);
        activity.startActivity(intent);
    }
}
