/*
 * Ad-result callback that starts WallpaperActivity from the second activity once the ad step
 * reports back, whatever the result string holds; the activity serves only as the launch context.
 */
package app.gallery;

import android.content.Intent;

import ads.banner.AdManager2;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SecondActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.WallpaperActivity;

public final class OpenWallpaperListener implements AdManager2.ResultCallback {
    public final SecondActivity activity;

    @Override
    public final void onResult(String result) {
        SecondActivity secondActivity = this.activity;
        secondActivity.startActivity(new Intent(secondActivity, WallpaperActivity.class));
    }

    public OpenWallpaperListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }
}
