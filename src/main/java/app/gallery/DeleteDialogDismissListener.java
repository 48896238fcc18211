/*
 * Click handler that only dismisses the AlertDialog it was built with, so any button wired to it
 * closes that dialog and does nothing else.
 */
package app.gallery;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

public class DeleteDialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DeleteDialogDismissListener(ActivityGallery gallery, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
