/*
 * Positive-button handler that runs the held activity's openPlayStore, then dismisses the dialog.
 */
package app.gallery;

import android.content.DialogInterface;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainActivity;

// Positive dialog button: calls the activity's openPlayStore and dismisses.
public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This runs before dismiss, so openPlayStore is called while the dialog is still showing.
        this.activity.openPlayStore();
        dialog.dismiss();
    }

}
