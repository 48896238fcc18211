package app.gallery;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.WallpaperActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.WallpaperSetActivity;

import ads.banner.AdManager2;

// Launches the per-wallpaper "set wallpaper" activity once the result callback fires.
public final class WallpaperSetLauncher implements AdManager2.ResultCallback {

    public final WallpaperActivity.WallpaperGridClickListener owner;

    public final int position;

    public WallpaperSetLauncher(final WallpaperActivity.WallpaperGridClickListener owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResult(final String result) {
        final WallpaperActivity.WallpaperGridClickListener owner = this.owner;
        final int position = this.position;
        final Intent intent = new Intent(owner.outer, WallpaperSetActivity.class);
        // The extra carries wallpaperIds[position], not the grid index itself. position must be in
        // range for wallpaperIds when the callback fires.
        intent.putExtra("POSITION", owner.outer.wallpaperIds[position]);
        owner.outer.startActivity(intent);
    }

}
