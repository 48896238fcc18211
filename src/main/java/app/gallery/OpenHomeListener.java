/*
 * Ad-result callback that starts HomeActivity from the main activity once the ad step reports
 * back, whatever the result string holds; it keeps the activity only as the launch context.
 */
package app.gallery;

import android.content.Intent;

import ads.banner.AdManager2;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.HomeActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainActivity;

public final class OpenHomeListener implements AdManager2.ResultCallback {
    public final MainActivity activity;

    @Override
    public final void onResult(String result) {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, HomeActivity.class));
    }

    public OpenHomeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
