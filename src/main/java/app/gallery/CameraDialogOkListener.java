/*
 * Dialog button handler that forwards any click to the camera activity's onDialogConfirmed,
 * ignoring both the dialog and which button was pressed.
 */
package app.gallery;

import android.content.DialogInterface;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

public class CameraDialogOkListener implements DialogInterface.OnClickListener {
    public final ActivityAdvancedCamera activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.onDialogConfirmed();
    }

    public CameraDialogOkListener(ActivityAdvancedCamera activityAdvancedCamera) {
        this.activity = activityAdvancedCamera;
    }
}
