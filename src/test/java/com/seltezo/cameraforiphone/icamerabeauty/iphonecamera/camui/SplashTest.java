/*
 * Launches the splash activity with no config cached and checks where it hands off. It goes to
 * MainActivity after the ad path, after a fixed delay when ads are off, or after a retry from the
 * offline panel. Before each test the config and the AppOpenManager statics are cleared. After
 * each test the system property that points the fetch at another config file is removed.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.banner.AdsConfig;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.AppOpenManager;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.wallpaper.WallpaperConstants;

/** The launch job: config fetch, the app-open ad or the timed hand-off, and the offline panel. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void noConfigYet() {
        // A config left by an earlier test would otherwise skip the fetch that these assertions
        // check.
        AdsConfig.clear();
        AppOpenManager.isShowingAd = false;
        AppOpenManager.startMainAfterAd = false;
        AppOpenManager.pendingActivity = null;
    }

    @After
    public void reset() {
        System.clearProperty("firebase.database.file");
    }

    private static Intent settle(SplashActivityCustomCam splash, long millis) {
        // Advances the fake clock by millis, running every task due in that span. Then it pops the
        // first started activity, or returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void appOpenAdDismissalOpensMain() {
        SplashActivityCustomCam splash = Robolectric.buildActivity(SplashActivityCustomCam.class).setup().get();
        // 100 ms is enough for the ad path to reach MainActivity, unlike the 3 s wait when ads are
        // off.
        Intent next = settle(splash, 100);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The fetched config is kept: datasaved is set, the app version reads back, and the
        // wallpaper list URL is taken from the config.
        assertTrue(MyApplication.instance.prefs.getBoolean("datasaved", false));
        assertEquals("1.1.19", MyApplication.instance.getAdsData().getApp_version());
        assertEquals("http://localhost:18765/list.json", WallpaperConstants.wallpaperListUrl);
    }

    @Test
    public void adsOffOpenMainAfterThreeSeconds() throws Exception {
        File config = File.createTempFile("config", ".json");
        String json = new String(Files.readAllBytes(new File("stubs/firebase-database.json").toPath()));
        // Copies the base JSON with admobadstatus changed from 1 to 2. The replace needs an exact
        // text match, spacing included; otherwise the copy is unchanged and ads stay on.
        Files.write(config.toPath(), json.replace("\"admobadstatus\": \"1\"", "\"admobadstatus\": \"2\"").getBytes());
        System.setProperty("firebase.database.file", config.getPath());

        SplashActivityCustomCam splash = Robolectric.buildActivity(SplashActivityCustomCam.class).setup().get();
        // At 2900 ms nothing has started. 200 ms more, 3100 ms in all, crosses the 3 s mark and
        // the start appears.
        assertNull(settle(splash, 2900));
        Intent next = settle(splash, 200);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsPanelAndRetryFetchesOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the real network can be restored later in the test.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Clearing prefs removes datasaved. The splash must fetch, and since it is offline it
        // shows the panel.
        MyApplication.instance.prefs.edit().clear().commit();

        SplashActivityCustomCam splash = Robolectric.buildActivity(SplashActivityCustomCam.class).setup().get();
        View panel = splash.findViewById(R.id.dialognointernet);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Retrying while still offline only shows a toast and keeps the panel.
        splash.findViewById(R.id.yes).performClick();
        assertEquals("Please Connect Internet \nConnection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Once online, retry hides the panel, fetches, and hands off within 100 ms.
        splash.findViewById(R.id.yes).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(MainActivity.class.getName(), settle(splash, 100).getComponent().getClassName());
        assertTrue(MyApplication.instance.prefs.getBoolean("datasaved", false));
    }
}
