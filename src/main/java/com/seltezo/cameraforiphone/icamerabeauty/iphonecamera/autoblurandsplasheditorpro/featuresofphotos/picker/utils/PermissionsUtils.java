package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks. Each returns true when the permission is already granted; otherwise
 * it asks for it and returns false, and the answer arrives in onRequestPermissionsResult.
 */
public class PermissionsUtils {
    /** Not 123, which MainActivity reads as its own three-permission request. */
    public static final int REQUEST_WRITE_STORAGE = 124;
    public static final int REQUEST_CAMERA = 125;

    /** From API 33 image access is READ_MEDIA_IMAGES, as in HomeActivity. */
    public static boolean checkWriteStoragePermission(Activity activity) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return checkPermission(activity, permission, REQUEST_WRITE_STORAGE);
    }

    public static boolean checkCameraPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    private static boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
