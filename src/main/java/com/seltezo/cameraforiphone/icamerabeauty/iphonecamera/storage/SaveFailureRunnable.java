package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.storage;

import android.widget.Toast;

/**
 * Tells the user a wallpaper could not be saved. Runs on the UI thread.
 */
public final class SaveFailureRunnable implements Runnable {
    public final WallpaperSaver saver;

    public SaveFailureRunnable(WallpaperSaver saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        Toast.makeText(this.saver.context, "Could not save wallpaper", Toast.LENGTH_LONG).show();
    }
}
