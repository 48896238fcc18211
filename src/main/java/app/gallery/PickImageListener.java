/*
 * Ad-result callback that opens the image picker from the second activity for a selection of at
 * least 2 and at most 9 images. It does this only when PermissionsUtils reports write-storage
 * permission; otherwise the callback does nothing.
 */
package app.gallery;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.utils.PermissionsUtils;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.puzzle.photopicker.activity.PickImageActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SecondActivity;

import ads.banner.AdManager2;

public final class PickImageListener implements AdManager2.ResultCallback {
    public final SecondActivity activity;

    @Override
    public final void onResult(String result) {
        SecondActivity secondActivity = this.activity;
        if (PermissionsUtils.checkWriteStoragePermission(secondActivity)) {
            Intent intent = new Intent(secondActivity, PickImageActivity.class);
            intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
            intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
            // Request code 1001 identifies this pick when its result returns to the second
            // activity's onActivityResult.
            secondActivity.startActivityForResult(intent, 1001);
        }
    }

    public PickImageListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }
}
