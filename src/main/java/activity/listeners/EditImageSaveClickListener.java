/*
 * Dialog button handler built around the activity's SaveClickListener. On click it loads a
 * rewarded ad for that listener's activity and passes an EditImageViewSaveCallback wrapping the
 * same SaveClickListener, which later runs the bitmap save.
 */
package activity.listeners;

import android.content.DialogInterface;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.EditImageActivity;

import ads.banner.AdManager2;

import java.util.Objects;

public final class EditImageSaveClickListener implements DialogInterface.OnClickListener {

    public final EditImageActivity.SaveClickListener clickListener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Throws NullPointerException when constructed with a null SaveClickListener, before its
        // activity field is read.
        Objects.requireNonNull(clickListener);
        AdManager2.getInstance().loadRewardedAd(clickListener.activity, new EditImageViewSaveCallback(clickListener));
    }

    public EditImageSaveClickListener(EditImageActivity.SaveClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
