package app.gallery;

import app.wallpaper.WallpaperItem;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.AWallPaperActivity;

import java.util.Comparator;

/**
 * Orders WallpaperItems by thumbUrl in case-sensitive string order.
 */
public class WallpaperNameComparator implements Comparator {

    public WallpaperNameComparator(AWallPaperActivity aWallPaperActivity) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Non-WallpaperItem arguments throw ClassCastException; a null thumbUrl throws
        // NullPointerException.
        return ((WallpaperItem) obj).thumbUrl.compareTo(((WallpaperItem) obj2).thumbUrl);
    }
}
