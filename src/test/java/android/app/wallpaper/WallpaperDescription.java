// Test host: Android 16's android.app.wallpaper.WallpaperDescription, absent from the SDK 35 jar; Robolectric 4.18.1's WallpaperManager shadow names it in a signature, so WallpaperManager cannot load under the host without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
