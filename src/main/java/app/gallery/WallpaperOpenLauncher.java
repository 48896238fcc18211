/*
 * When the callback fires, opens AWallPaperActivity from the held wallpaper activity; the result
 * string is not used.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.AWallPaperActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.WallpaperActivity;

import ads.banner.AdManager2;

// Launches the wallpaper browse activity once the result callback fires.
public final class WallpaperOpenLauncher implements AdManager2.ResultCallback {

    public final WallpaperActivity activity;

    public WallpaperOpenLauncher(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String resultData) {
        Activity activity = this.activity;
        // No extras are added, so the new screen gets nothing from this callback.
        activity.startActivity(new Intent(activity, AWallPaperActivity.class));
    }

}
