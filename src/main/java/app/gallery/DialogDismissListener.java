/*
 * View click handler that dismisses the dialog given at construction; the activity argument is
 * ignored and not stored.
 */
package app.gallery;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainActivity;

// Dismisses the dialog on click.
public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(MainActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
