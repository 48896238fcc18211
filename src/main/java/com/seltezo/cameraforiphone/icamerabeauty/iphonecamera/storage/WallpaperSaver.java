package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.storage;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import app.wallpaper.WallpaperPrefs;

/**
 * Sets a bitmap as the home, lock or both wallpapers, and holds the wallpaper preferences used
 * by the save path.
 */
public class WallpaperSaver {
    public Context context;
    public WallpaperPrefs preferenceManager;

    public WallpaperSaver(Activity activity) {
        this.context = activity;
        this.preferenceManager = new WallpaperPrefs(activity);
    }

    /**
     * Mode 0 sets the home screen, 1 the lock screen and 2 both.
     */
    public void applyWallpaper(Bitmap bitmap, int mode) {
        int which = mode == 0 ? WallpaperManager.FLAG_SYSTEM : mode == 1 ? WallpaperManager.FLAG_LOCK
                : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        try {
            WallpaperManager.getInstance(this.context).setBitmap(bitmap, null, true, which);
            Toast.makeText(this.context, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.context, "Could not set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
