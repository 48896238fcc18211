/*
 * Click handler for the wallpaper screen's back control that routes the click to the activity's
 * onBackPressed, so it acts as the system back action does.
 */
package app.gallery;

import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.WallpaperSetActivity;

public final class WallpaperBackClickListener implements View.OnClickListener {
    public final WallpaperSetActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public WallpaperBackClickListener(WallpaperSetActivity wallpaperSetActivity) {
        this.activity = wallpaperSetActivity;
    }
}
