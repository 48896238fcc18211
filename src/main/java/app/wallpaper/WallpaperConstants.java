/*
 * Two public static String fields that any code can read and reassign.
 */
package app.wallpaper;

public class WallpaperConstants {
    public static String wallpaperListUrl = "";
    public static String wallpaperBaseUrl = "";
}
