/*
 * Dialog button handler that cancels the dialog; the activity argument is not kept.
 */
package app.gallery;

import android.content.DialogInterface;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainActivity;

// Negative dialog button: cancels the dialog.
public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(MainActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike dismiss, cancel also runs any cancel listener set on the dialog.
        dialog.cancel();
    }

}
