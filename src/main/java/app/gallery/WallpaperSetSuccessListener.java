/*
 * Ad-result callback that shows a short "Set Wallpaper Successfully" toast on the wallpaper-set
 * activity reached through the given WallpaperApplyTask, ignoring the result string.
 */
package app.gallery;

import android.widget.Toast;

import ads.banner.AdManager2;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.WallpaperSetActivity;

public final class WallpaperSetSuccessListener implements AdManager2.ResultCallback {
    public final WallpaperSetActivity.WallpaperApplyTask owner;

    @Override
    public final void onResult(String result) {
        Toast.makeText(this.owner.activity, "Set Wallpaper Successfully", Toast.LENGTH_SHORT).show();
    }

    public WallpaperSetSuccessListener(WallpaperSetActivity.WallpaperApplyTask wallpaperApplyTask) {
        this.owner = wallpaperApplyTask;
    }
}
