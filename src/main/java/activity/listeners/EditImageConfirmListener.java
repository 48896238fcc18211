/*
 * Dialog button handler for saving the edited image. On click it asks the shared AdManager2
 * instance to load a rewarded ad for the held edit activity, and passes an EditImageSaveCallback
 * whose onResult starts the bitmap save.
 */
package activity.listeners;

import android.content.DialogInterface;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.EditImageActivity;

import ads.banner.AdManager2;

import java.util.Objects;

public final class EditImageConfirmListener implements DialogInterface.OnClickListener {

    public final EditImageActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditImageActivity editImageActivity = this.activity;
        // Throws NullPointerException for a listener built with a null activity, before any ad
        // request is made.
        Objects.requireNonNull(editImageActivity);
        AdManager2.getInstance().loadRewardedAd(editImageActivity, new EditImageSaveCallback(editImageActivity));
    }

    public EditImageConfirmListener(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }
}
