/*
 * Exit-dialog confirm handler: it dismisses the dialog, sets the static AppOpenManager.isExiting
 * flag, then finishes the activity together with the activities below it that share its affinity.
 */
package app.gallery;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.AppOpenManager;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainActivity;

// Confirm button on the exit dialog: dismiss, mark exiting, finish all affinity.
public class ExitDialogConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public ExitDialogConfirmListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The flag is set before finishing, so it is already true while the activities close.
        AppOpenManager.isExiting = true;
        this.activity.finishAffinity();
    }

}
