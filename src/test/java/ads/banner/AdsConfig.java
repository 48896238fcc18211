package ads.banner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Test side: stores the Firebase stand-in's "lioncam" config (some keys changed) where getAdsData reads it. */
public final class AdsConfig {
    public static void set(String... keyValues) throws IOException {
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/firebase-database.json"))))
                .getAsJsonObject().getAsJsonObject("lioncam");
        for (int i = 0; i < keyValues.length; i += 2) config.addProperty(keyValues[i], keyValues[i + 1]);
        put(config.toString());
    }

    /** No config: getAdsData returns null. */
    public static void clear() {
        put("");
    }

    /** Fresh ad singletons; AdManager holds the config as the splash leaves it. */
    private static void put(String json) {
        MyApplication.instance.prefs.edit().putString("allads_details", json).commit();
        AdManager.instance = null;
        AdManager.showCount = 0;
        AdManager2.instance = null;
        FacebookAdManager.instance = null;
        AdLoaderDialog.instance = null;
        AdManager.getInstance().adsData = MyApplication.instance.getAdsData();
    }
}
