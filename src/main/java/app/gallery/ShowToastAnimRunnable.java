package app.gallery;

import android.view.animation.AnimationUtils;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

/**
 * Replays the toast animation on toastView. It touches a view, so it must run on the main thread.
 */
public class ShowToastAnimRunnable implements Runnable {
    public final ActivityAdvancedCamera.ToastAnimator holder;

    @Override // java.lang.Runnable
    public void run() {
        ActivityAdvancedCamera activityAdvancedCamera = this.holder.camera;
        // The animation is reloaded from resources on every run.
        activityAdvancedCamera.toastView.startAnimation(AnimationUtils.loadAnimation(activityAdvancedCamera, R.anim.toast));
    }

    public ShowToastAnimRunnable(ActivityAdvancedCamera.ToastAnimator toastAnimator) {
        this.holder = toastAnimator;
    }
}
