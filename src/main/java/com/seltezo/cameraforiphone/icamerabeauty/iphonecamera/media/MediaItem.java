package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media;

import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;
import java.net.URLConnection;
import java.util.Locale;

/**
 * One photo, GIF or video of the gallery folder, read from the file and its EXIF data.
 */
public class MediaItem implements Serializable {
    public String path;
    public String mimeType;
    /** The file's extension in capitals, e.g. "JPG". */
    public String type;
    public long size;
    /** Clockwise rotation in degrees from the EXIF orientation. */
    public int orientation;
    /** 0.0 when the file carries no location. */
    public double latitude;
    public double longitude;
    public long dateTaken;

    public MediaItem(File file) {
        path = file.getAbsolutePath();
        mimeType = URLConnection.guessContentTypeFromName(file.getName());
        int dot = path.lastIndexOf('.');
        type = dot < 0 ? "" : path.substring(dot + 1).toUpperCase(Locale.ENGLISH);
        size = file.length();
        dateTaken = file.lastModified();
        if ("image/jpeg".equals(mimeType)) {
            try {
                ExifInterface exif = new ExifInterface(path);
                float[] latLong = new float[2];
                if (exif.getLatLong(latLong)) {
                    latitude = latLong[0];
                    longitude = latLong[1];
                }
                int o = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                orientation = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The sort key of the gallery: newest first. */
    public Long getTimestamp() {
        return dateTaken;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public File getFile() {
        return new File(path);
    }

    public Uri getUri() {
        return Uri.fromFile(getFile());
    }
}
