/*
 * Opens a private preferences file on construction and reads the int stored under no_of_columns,
 * returning 2 when that key is absent.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

public class WallpaperPrefs {
	public SharedPreferences prefs;

	public WallpaperPrefs(Context context) {
		this.prefs = context.getSharedPreferences("iPhoneWallpapers", Context.MODE_PRIVATE);
	}

	public int getColumnCount() {
		return this.prefs.getInt("no_of_columns", 2);
	}
}
