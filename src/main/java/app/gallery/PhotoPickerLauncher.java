/*
 * When the callback fires, opens the photo picker for the held activity, limited to one photo,
 * with preview and the camera tile turned off.
 */
package app.gallery;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.PhotoPicker;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SecondActivity;

import ads.banner.AdManager2;

// Launches the single-photo picker once the result callback fires.
public final class PhotoPickerLauncher implements AdManager2.ResultCallback {

    public final SecondActivity activity;

    public PhotoPickerLauncher(final SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final String result) {
        // The callback's result string plays no part in these picker settings.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setPreviewEnabled(false)
                .setShowCamera(false)
                .start(this.activity);
    }

}
