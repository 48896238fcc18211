/*
 * Drives a self-timer capture through the camera activity's public fields. Each tick fades in the
 * countdown text, shows countdownValue and then decrements it, so countdownValue must be set
 * before the timer starts. When the timer finishes, it clears the text, re-enables touches and
 * takes the picture. If flash is ON or AUTO, it first switches the camera to the torch and takes
 * the shot 500 ms later.
 */
package app.gallery;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.otaliastudios.cameraview.controls.Flash;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

public class CaptureCountdownTimer extends CountDownTimer {
    public final ActivityAdvancedCamera activity;

    public CaptureCountdownTimer(ActivityAdvancedCamera activityAdvancedCamera, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activityAdvancedCamera;
    }

    @Override
    public void onFinish() {
        this.activity.countdownText.setText("");
        // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again.
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (this.activity.cameraView.getFlash() == Flash.ON) {
            // flashMode keeps which flash setting was in effect before the torch replaced it: 2
            // for ON, 1 for AUTO, 0 for any other setting.
            this.activity.flashMode = 2;
            this.activity.cameraView.setFlash(Flash.TORCH);
            // The torch is lit first and the shot is posted 500 ms later on this thread's Looper,
            // so the light is already on when the picture is taken.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    ActivityAdvancedCamera activityAdvancedCamera = CaptureCountdownTimer.this.activity;
                    if (activityAdvancedCamera.captureEffectEnabled) {
                        activityAdvancedCamera.captureEffect.start();
                    }
                    CaptureCountdownTimer.this.activity.cameraView.takePicture();
                }
            }, 500);
        } else if (this.activity.cameraView.getFlash() == Flash.AUTO) {
            // AUTO is handled like ON here: the torch is forced on rather than left to the
            // camera's own decision.
            this.activity.flashMode = 1;
            this.activity.cameraView.setFlash(Flash.TORCH);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    ActivityAdvancedCamera activityAdvancedCamera = CaptureCountdownTimer.this.activity;
                    if (activityAdvancedCamera.captureEffectEnabled) {
                        activityAdvancedCamera.captureEffect.start();
                    }
                    CaptureCountdownTimer.this.activity.cameraView.takePicture();
                }
            }, 500);
        } else {
            // Without flash there is no warm-up, so the capture effect and the shot happen at
            // once.
            this.activity.flashMode = 0;
            ActivityAdvancedCamera activityAdvancedCamera = this.activity;
            if (activityAdvancedCamera.captureEffectEnabled) {
                activityAdvancedCamera.captureEffect.start();
            }
            this.activity.cameraView.takePicture();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ActivityAdvancedCamera activityAdvancedCamera = this.activity;
        activityAdvancedCamera.countdownText.startAnimation(AnimationUtils.loadAnimation(activityAdvancedCamera.getApplicationContext(), R.anim.fadeout));
        // The value shown is the one before the decrement: with countdownValue 3, the first tick
        // shows "3" and leaves 2.
        this.activity.countdownText.setText(String.valueOf(this.activity.countdownValue));
        this.activity.countdownValue--;
    }
}
