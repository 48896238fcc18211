package activity.listeners;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.HomeActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.PhotoPicker;

import ads.banner.AdManager2;

import java.util.Objects;

/**
 * After the interstitial ad, opens the photo picker from the home activity; the result string is not
 * read.
 */
public final class HomePhotoPickCallback implements AdManager2.ResultCallback {

    public final HomeActivity activity;

    @Override
    public final void onResult(String result) {
        HomeActivity homeActivity = this.activity;
        Objects.requireNonNull(homeActivity);
        // Allows one photo only, with preview and the camera option turned off.
        PhotoPicker.builder().setPhotoCount(1).setPreviewEnabled(false).setShowCamera(false).start(homeActivity);
    }

    public HomePhotoPickCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
