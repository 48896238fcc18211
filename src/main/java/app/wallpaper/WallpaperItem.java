/*
 * Mutable pair of strings, thumbUrl and fullUrl, set together by the constructor.
 */
package app.wallpaper;

public class WallpaperItem {
	public String thumbUrl;
	public String fullUrl;

	public WallpaperItem(String thumb, String fullUrl) {
		this.thumbUrl = thumb;
		this.fullUrl = fullUrl;
	}
}
