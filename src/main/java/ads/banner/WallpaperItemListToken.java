/*
 * TypeToken subclass that captures ArrayList<WallpaperItem>, so Gson can deserialize a list of
 * wallpaper items; the constructor argument is ignored.
 */
package ads.banner;

import com.google.gson.reflect.TypeToken;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;

import app.wallpaper.WallpaperItem;

import java.util.ArrayList;

public class WallpaperItemListToken extends TypeToken<ArrayList<WallpaperItem>> {
    public WallpaperItemListToken(MyApplication myApplication) {
    }
}
