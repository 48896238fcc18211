/*
 * Ad-result callback that ignores the result string and saves the edited image by running the held
 * activity's SaveBitmapAsFile task.
 */
package activity.listeners;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.EditImageActivity;

import ads.banner.AdManager2;

public final class EditImageSaveCallback implements AdManager2.ResultCallback {

    public final EditImageActivity activity;

    @Override
    public final void onResult(String result) {
        // Each call creates a new inner SaveBitmapAsFile instance bound to this activity and
        // starts it with execute().
        activity.new SaveBitmapAsFile().execute();
    }

    public EditImageSaveCallback(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }
}
