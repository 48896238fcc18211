/*
 * Performs the same two steps as CaptureRunnable when run: it starts captureEffect if
 * captureEffectEnabled is set, then calls cameraView.takePicture. Any delay comes from how the
 * caller schedules it.
 */
package app.gallery;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

public class DelayedCaptureRunnable implements Runnable {
    public final ActivityAdvancedCamera activity;

    @Override
    public void run() {
        ActivityAdvancedCamera activityAdvancedCamera = this.activity;
        if (activityAdvancedCamera.captureEffectEnabled) {
            activityAdvancedCamera.captureEffect.start();
        }
        this.activity.cameraView.takePicture();
    }

    public DelayedCaptureRunnable(ActivityAdvancedCamera activityAdvancedCamera) {
        this.activity = activityAdvancedCamera;
    }
}
