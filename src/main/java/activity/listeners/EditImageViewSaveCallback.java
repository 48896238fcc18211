/*
 * Ad-result callback that ignores the result string and saves the edited image by executing a new
 * SaveBitmapAsFile task on the activity reached through the wrapped SaveClickListener.
 */
package activity.listeners;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.EditImageActivity;

import ads.banner.AdManager2;

import java.util.Objects;

public final class EditImageViewSaveCallback implements AdManager2.ResultCallback {

    public final EditImageActivity.SaveClickListener clickListener;

    @Override
    public final void onResult(String result) {
        // A null wrapped listener fails here with NullPointerException rather than on the field
        // read below.
        Objects.requireNonNull(clickListener);
        clickListener.activity.new SaveBitmapAsFile().execute();
    }

    public EditImageViewSaveCallback(EditImageActivity.SaveClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
