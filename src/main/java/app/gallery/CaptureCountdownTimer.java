package app.gallery;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.AnimationUtils;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

/**
 * Shows a countdown, then takes the picture when it ends.
 */
public class CaptureCountdownTimer extends CountDownTimer {
    public final ActivityAdvancedCamera activity;

    public CaptureCountdownTimer(ActivityAdvancedCamera activityAdvancedCamera, long j2, long j3) {
        super(j2, j3);
        this.activity = activityAdvancedCamera;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        e.n.a.r.f_2 torch = e.n.a.r.f_2.TORCH;
        this.activity.countdownText.setText("");
        // 16 is FLAG_NOT_TOUCHABLE; clearing it lets the window take touches again.
        this.activity.getWindow().clearFlags(16);
        // With flash ON, the camera switches to torch and flashMode records 2. The 500 ms wait
        // lets the light come up before capture.
        if (this.activity.cameraView.getFlash() == e.n.a.r.f_2.ON) {
            this.activity.flashMode = 2;
            this.activity.cameraView.setFlash(torch);
            new Handler().postDelayed(new Runnable() {

                @Override // java.lang.Runnable
                public void run() {
                    ActivityAdvancedCamera activityAdvancedCamera = CaptureCountdownTimer.this.activity;
                    if (activityAdvancedCamera.captureEffectEnabled) {
                        activityAdvancedCamera.captureEffect.start();
                    }
                    CaptureCountdownTimer.this.activity.cameraView.o();
                }
            }, 500);
        } else if (this.activity.cameraView.getFlash() == e.n.a.r.f_2.AUTO) {
            this.activity.flashMode = 1;
            this.activity.cameraView.setFlash(torch);
            new Handler().postDelayed(new Runnable() {

                @Override // java.lang.Runnable
                public void run() {
                    ActivityAdvancedCamera activityAdvancedCamera = CaptureCountdownTimer.this.activity;
                    if (activityAdvancedCamera.captureEffectEnabled) {
                        activityAdvancedCamera.captureEffect.start();
                    }
                    CaptureCountdownTimer.this.activity.cameraView.o();
                }
            }, 500);
        } else {
            // Without flash there is no delay, and flashMode is 0.
            this.activity.flashMode = 0;
            ActivityAdvancedCamera activityAdvancedCamera = this.activity;
            if (activityAdvancedCamera.captureEffectEnabled) {
                activityAdvancedCamera.captureEffect.start();
            }
            this.activity.cameraView.o();
        }
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j2) {
        ActivityAdvancedCamera activityAdvancedCamera = this.activity;
        activityAdvancedCamera.countdownText.startAnimation(AnimationUtils.loadAnimation(activityAdvancedCamera.getApplicationContext(), R.anim.fadeout));
        this.activity.countdownText.setText(String.valueOf(this.activity.countdownValue));
        this.activity.countdownValue--;
    }
}
