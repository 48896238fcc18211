package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.storage;

import android.widget.Toast;

import java.io.File;

/**
 * Tells the user where a saved wallpaper went. Runs on the UI thread.
 */
public final class SaveSuccessRunnable implements Runnable {
    public final WallpaperSaver saver;
    public final File file;

    public SaveSuccessRunnable(WallpaperSaver saver, File file) {
        this.saver = saver;
        this.file = file;
    }

    @Override
    public void run() {
        Toast.makeText(this.saver.context, "Wallpaper saved to " + this.file.getAbsolutePath(), Toast.LENGTH_LONG).show();
    }
}
