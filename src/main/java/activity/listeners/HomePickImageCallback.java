/*
 * On the ad result, launches the multi-image picker for a result only when the home activity
 * reports write-storage permission. Otherwise it does nothing, and the result string is never
 * read.
 */
package activity.listeners;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.HomeActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.puzzle.photopicker.activity.PickImageActivity;

import ads.banner.AdManager2;

/**
 * After the interstitial ad, opens PickImageActivity for a multi-image pick.
 */
public final class HomePickImageCallback implements AdManager2.ResultCallback {
    public final HomeActivity activity;

    @Override
    public final void onResult(String result) {
        HomeActivity homeActivity = this.activity;
        // When the check is false, nothing is launched and nothing is retried from this callback.
        if (homeActivity.checkWriteStoragePermission()) {
            Intent intent = new Intent(homeActivity, PickImageActivity.class);
            // Together with the next extra this bounds the pick to 2 to 9 images; the keys are
            // string literals and must match the ones PickImageActivity reads.
            intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
            intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
            // Android delivers the picked result to HomeActivity's onActivityResult tagged with
            // request code 1001.
            homeActivity.startActivityForResult(intent, 1001);
        }
    }

    public HomePickImageCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
