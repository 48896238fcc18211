/*
 * Ad-result callback that starts MainActivity from the exit activity once the ad step reports
 * back, ignoring the result string; ProExitClickListener passes it to showInterstitial.
 */
package app.gallery;

import android.content.Intent;

import ads.banner.AdManager2;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ProExitActivity;

public final class OpenMainListener implements AdManager2.ResultCallback {
    public final ProExitActivity activity;

    @Override
    public final void onResult(String result) {
        ProExitActivity proExitActivity = this.activity;
        proExitActivity.startActivity(new Intent(proExitActivity, MainActivity.class));
    }

    public OpenMainListener(ProExitActivity proExitActivity) {
        this.activity = proExitActivity;
    }
}
