/*
 * Click handler for the collage save action. With write-storage permission held, it shows a
 * confirmation dialog asking the user to watch a rewarded ad, and its positive button is a
 * PuzzleSaveConfirmListener for the same activity. Without permission the click does nothing
 * further.
 */
package activity.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.PuzzleViewActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.utils.PermissionsUtils;

import java.util.Objects;

public final class PuzzleSaveClickListener implements View.OnClickListener {

    public final PuzzleViewActivity activity;

    @Override
    public final void onClick(View view) {
        PuzzleViewActivity puzzleViewActivity = this.activity;
        Objects.requireNonNull(puzzleViewActivity);
        // The permission check comes first, so the ad prompt is shown only when a save could be
        // written.
        if (PermissionsUtils.checkWriteStoragePermission(puzzleViewActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(puzzleViewActivity);
            builder.setTitle("Want to Save Edited CollagePhoto? ");
            builder.setMessage("Please watch the rewarded ads video and save your Collagephoto free.");
            // Only a positive button is set, so cancelling the dialog with back or an outside
            // touch just closes it and nothing is saved.
            builder.setPositiveButton("Yes! save Collagephoto", new PuzzleSaveConfirmListener(puzzleViewActivity));
            builder.show();
        }
    }

    public PuzzleSaveClickListener(PuzzleViewActivity puzzleViewActivity) {
        this.activity = puzzleViewActivity;
    }
}
