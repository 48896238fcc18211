package activity.listeners;

import android.content.DialogInterface;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.PuzzleViewActivity;

import ads.banner.AdManager2;

/**
 * Positive button of the collage save dialog: runs the rewarded-ad step, then saves the collage.
 */
public final class PuzzleSaveConfirmListener implements DialogInterface.OnClickListener {

    public final PuzzleViewActivity activity;

    public PuzzleSaveConfirmListener(PuzzleViewActivity puzzleViewActivity) {
        this.activity = puzzleViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        AdManager2.getInstance().loadRewardedAd(activity, result -> activity.saveCollage());
    }
}
