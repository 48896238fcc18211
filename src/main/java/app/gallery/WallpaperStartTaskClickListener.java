/*
 * Click handler that creates a new inner WallpaperApplyTask bound to the wallpaper-set activity on
 * every click and executes it with an empty argument array.
 */
package app.gallery;

import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.WallpaperSetActivity;

public final class WallpaperStartTaskClickListener implements View.OnClickListener {
    public final WallpaperSetActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.new WallpaperApplyTask().execute(new Void[0]);
    }

    public WallpaperStartTaskClickListener(WallpaperSetActivity wallpaperSetActivity) {
        this.activity = wallpaperSetActivity;
    }
}
