package app.gallery;

import android.view.animation.AnimationUtils;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

/**
 * Replays the toast animation on filterNameText. It touches a view, so it must run on the main thread.
 */
public class ShowToastAnimRunnable implements Runnable {
    public final ActivityAdvancedCamera.FilterSelectCallback callback;

    @Override
    public void run() {
        ActivityAdvancedCamera activityAdvancedCamera = this.callback.activity;
        // The animation is reloaded from resources on every run.
        activityAdvancedCamera.filterNameText.startAnimation(AnimationUtils.loadAnimation(activityAdvancedCamera, R.anim.toast));
    }

    public ShowToastAnimRunnable(ActivityAdvancedCamera.FilterSelectCallback callback) {
        this.callback = callback;
    }
}
