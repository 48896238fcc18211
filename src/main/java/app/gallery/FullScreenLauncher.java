/*
 * When the callback fires, opens the full-screen viewer for the wallpaper at the position captured
 * at construction, passing its trimmed full URL as the image_name extra.
 */
package app.gallery;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.AWallPaperActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.wallpaper.FullScreenActivity;

import ads.banner.AdManager2;

// Launches the full-screen wallpaper viewer for a selected grid position.
public final class FullScreenLauncher implements AdManager2.ResultCallback {

    public final AWallPaperActivity.WallpaperItemClickListener owner;

    public final int position;

    public FullScreenLauncher(AWallPaperActivity.WallpaperItemClickListener listener, int position) {
        this.owner = listener;
        this.position = position;
    }

    @Override
    public void onResult(String resultData) {
        AWallPaperActivity.WallpaperItemClickListener wallpaperItemClickListener = owner;
        Intent intent = new Intent(wallpaperItemClickListener.outer.context, FullScreenActivity.class);
        // trim removes surrounding whitespace, so " x.jpg " becomes "x.jpg"; position must still
        // index the list when the callback runs.
        intent.putExtra("image_name", wallpaperItemClickListener.outer.wallpapers.get(position).fullUrl.trim());
        wallpaperItemClickListener.outer.startActivity(intent);
    }

}
