/*
 * Takes a picture on the camera activity when run, first starting the capture effect if
 * captureEffectEnabled is set; the caller chooses the thread and timing.
 */
package app.gallery;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

public class CaptureRunnable implements Runnable {
    public final ActivityAdvancedCamera activity;

    @Override
    public void run() {
        ActivityAdvancedCamera activityAdvancedCamera = this.activity;
        if (activityAdvancedCamera.captureEffectEnabled) {
            activityAdvancedCamera.captureEffect.start();
        }
        this.activity.cameraView.takePicture();
    }

    public CaptureRunnable(ActivityAdvancedCamera activityAdvancedCamera) {
        this.activity = activityAdvancedCamera;
    }
}
