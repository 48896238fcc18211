package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Prepares the system camera capture: a new JPEG file in the app's pictures folder for the camera
 * app to write. The file's path is kept in preferences, so an instance made after the activity was
 * recreated still returns it.
 */
public class ImageCaptureManager {
    private final Context context;
    private final SharedPreferences prefs;

    public ImageCaptureManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("ImageCaptureManager", Context.MODE_PRIVATE);
    }

    public Intent dispatchTakePictureIntent() throws IOException {
        File dir = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", dir);
        this.prefs.edit().putString("currentPhotoPath", file.getAbsolutePath()).commit();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public String getCurrentPhotoPath() {
        return this.prefs.getString("currentPhotoPath", null);
    }
}
