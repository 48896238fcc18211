/*
 * Pairs the picker activity with one chosen photo and, on the ad result, launches the editor with
 * that photo's path as a string extra.
 */
package picker.listeners;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.EditImageActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.PhotoPickerActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.entity.Photo;

import ads.banner.AdManager2;

/**
 * After the interstitial ad, opens EditImageActivity with the chosen photo's path under
 * "SELECTED_PHOTOS".
 */
public final class PhotoPickerEditCallback implements AdManager2.ResultCallback {

    public final PhotoPickerActivity activity;
    public final Photo photo;

    @Override
    public final void onResult(String result) {
        // The application context only supplies the Intent's component; the picker activity
        // launches it, so no new-task flag is needed.
        Intent intent = new Intent(activity.getApplicationContext(), EditImageActivity.class);
        // The extra holds one path String from photo.getPath(), so whatever reads
        // "SELECTED_PHOTOS" must fetch a String, not a list.
        intent.putExtra("SELECTED_PHOTOS", photo.getPath());
        // The picker is not finished here, so it stays beneath the editor on the back stack.
        activity.startActivity(intent);
    }

    public PhotoPickerEditCallback(PhotoPickerActivity photoPickerActivity, Photo photo) {
        this.activity = photoPickerActivity;
        this.photo = photo;
    }
}
