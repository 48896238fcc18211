/*
 * Dialog button handler that cancels the dialog it was clicked in; the activity passed to the
 * constructor is not kept.
 */
package app.gallery;

import android.content.DialogInterface;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SecondActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(SecondActivity secondActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
