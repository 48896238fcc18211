/*
 * Orders wallpaper items by thumbUrl in natural String order, which is case-sensitive and compares
 * UTF-16 code units; the activity passed to the constructor is not kept.
 */
package app.gallery;

import app.wallpaper.WallpaperItem;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.AWallPaperActivity;

import java.util.Comparator;

public class WallpaperNameComparator implements Comparator<WallpaperItem> {

    public WallpaperNameComparator(AWallPaperActivity aWallPaperActivity) {
    }

    @Override
    public int compare(WallpaperItem first, WallpaperItem second) {
        // A null thumbUrl throws
        // NullPointerException.
        return first.thumbUrl.compareTo(second.thumbUrl);
    }
}
