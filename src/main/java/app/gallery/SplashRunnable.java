/*
 * Splash step that checks connectivity in two stages, then either shows the no-internet layout or
 * clears the exit flag, opens MainActivity and closes the splash.
 */
package app.gallery;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.AppOpenManager;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SplashActivityCustomCam;

// Splash step: goes to MainActivity when online, otherwise shows the no-internet layout.
public final class SplashRunnable implements Runnable {

    public final SplashActivityCustomCam activity;

    public SplashRunnable(final SplashActivityCustomCam activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivityCustomCam activity = this.activity;
        // The check short-circuits, so hasInternet is only called when isNetworkAvailable is true;
        // failing either check shows the layout and returns.
        if (!activity.isNetworkAvailable() || !MyApplication.instance.hasInternet(1000)) {
            activity.showNoInternetLayout();
            return;
        }
        AppOpenManager.isExiting = false;
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing the splash removes it from the back stack, so pressing back in MainActivity
        // does not return here.
        activity.finish();
    }

}
