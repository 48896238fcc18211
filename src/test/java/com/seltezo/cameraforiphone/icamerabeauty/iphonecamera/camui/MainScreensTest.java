/*
 * Drives the main, second, more-apps and exit screens under Robolectric, and the app-open ad
 * manager. The tests build activities, tap views found by their label, and check the intents,
 * dialogs, toasts and permission requests that are left behind. Before each test the ad config is
 * set with AdsConfig.set. After each test the static AppOpenManager flags are cleared and Glide is
 * torn down, because those statics outlive one activity and would leak into the next test. The
 * next and screen helpers idle the main looper for 700 ms before reading the next started
 * activity, so delayed ad work has already posted its navigation.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.AppOpenManager;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import ads.banner.AdsConfig;

/** The main screens and AppOpenManager, with the stand-in config. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private static final String PKG = "com.seltezo.cameraforiphone.icamerabeauty.iphonecamera";
    private static final String STORE = "play.google.com/store/apps/details?id=" + PKG;

    @Before
    public void config() throws Exception {
        // Runs before every test, so each screen starts from the no-argument config. A test that
        // needs another value calls AdsConfig.set again with a key and a value.
        AdsConfig.set();
    }

    @After
    public void reset() {
        // These statics survive across activities. A test that exits or shows an ad would
        // otherwise leave them set for the next test. Glide is torn down so its singleton does not
        // carry over.
        AppOpenManager.isExiting = false;
        AppOpenManager.isShowingAd = false;
        Glide.tearDown();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start, post-create, resume and visible. The activity that comes
        // back already has its layout, and any dialogs or permission requests made while starting.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Taps the view showing this text. */
    private static void click(View view, String text) {
        // Depth-first walk. Button is a TextView, so buttons match too. Every matching view in the
        // tree is clicked, not only the first, so a label that appears twice fires twice.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Clicks the dialog's button that shows this text, as the user does. */
    public static void press(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, a TextView matches when its text contains the given text,
        // ignoring case. Views whose label only contains the word are found as well.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only Buttons are kept, so a title or message that holds the same word is not clicked. If
        // no button matches, get(0) throws and the test fails.
        found.removeIf(view -> !(view instanceof Button));
        found.get(0).performClick();
    }

    /** Lets the ad layer finish (600 ms loader, stand-in posts). */
    private static Intent next(Activity activity) {
        // 700 ms covers the 600 ms loader with 100 ms to spare. idleFor advances the fake clock
        // and runs every task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // Returns and removes the oldest recorded start, so a second call sees the start after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The simple class name of the screen started, or "" (none, or a permission prompt). */
    private static String screen(Activity activity) {
        Intent intent = next(activity);
        // A null intent, or one with no component, gives an empty name. For example,
        // ...camui.HomeActivity becomes HomeActivity. When there is no dot, lastIndexOf returns -1
        // and substring(0) keeps the whole string, so an empty name stays empty.
        String name = intent == null || intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    @Test
    public void mainAsksPermissionsThenMakesFolderOrAsksAgain() {
        MainActivity main = start(MainActivity.class);
        // The request is expected already, since setup ran through resume.
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, request.requestCode);

        // Four zeros mean every permission is granted. The activity is then expected to create the
        // iphoneCamera folder under its external files dir.
        main.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{0, 0, 0, 0});
        assertTrue(new File(main.getExternalFilesDir(""), "iphoneCamera").isDirectory());

        // A -1 in the second slot is a denial. The test expects a toast and a new request that
        // names READ_MEDIA_IMAGES alone.
        main.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{0, -1, 0, 0});
        assertEquals("Permissions denied.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void updateDialogsOpenStoreOrClose() throws Exception {
        // With app_version set to 1.2.0, both screens are expected to open an update dialog on
        // start. Index 0 pairs MainActivity with the http store link, and index 1 pairs
        // SecondActivity with the market link.
        AdsConfig.set("app_version", "1.2.0");
        Class<?>[] screens = {MainActivity.class, SecondActivity.class};
        String[] links = {"http://" + STORE, "market://details?id=" + PKG};
        for (int i = 0; i < 2; i++) {
            Activity activity = start(screens[i].asSubclass(Activity.class));
            Dialog dialog = ShadowDialog.getLatestDialog();
            press(dialog, "Update");
            assertEquals(links[i], shadowOf(activity).getNextStartedActivity().getDataString());
            assertFalse(dialog.isShowing());

            // A new activity is built because the first dialog is closed. Cancel must start
            // nothing that carries a link: either no start at all, or one with no data, passes.
            activity = start(screens[i].asSubclass(Activity.class));
            dialog = ShadowDialog.getLatestDialog();
            press(dialog, "Cancel");
            assertFalse(dialog.isShowing());
            Intent after = shadowOf(activity).getNextStartedActivity();
            assertTrue(after == null || after.getData() == null);
        }
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity main = start(MainActivity.class);
        // Back does not leave at once. It opens a confirm dialog that has yes and no views.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Yes sets the static exit flag before finishing; the After hook resets it.
        assertTrue(AppOpenManager.isExiting);
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainButtonsShareRatePolicyEditorAndStart() {
        MainActivity main = start(MainActivity.class);
        // android.R.id.content is the root of the layout, so click searches all of it.
        View root = main.findViewById(android.R.id.content);
        click(root, "Share");
        // Share goes through a chooser, so the text is in the wrapped EXTRA_INTENT, not in the
        // chooser itself.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        click(root, "Rate Us");
        assertEquals("http://" + STORE, shadowOf(main).getNextStartedActivity().getDataString());
        click(root, "Privacy Policy");
        // Privacy Policy first binds its view intent to one fixed browser package.
        assertEquals("com.android.chrome", shadowOf(main).getNextStartedActivity().getPackage());

        // Without Chrome, any browser.
        shadowOf(main.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that nothing resolves throws. Only the plain
        // VIEW intent for the policy address is registered. The package-bound attempt therefore
        // fails with a toast, and the retry without a package is the start that gets recorded.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/")), new ResolveInfo());
        click(root, "Privacy Policy");
        assertEquals("Unable to open chrome", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity().getPackage());
        // Turned off again, so later clicks start activities whether or not anything resolves
        // them.
        shadowOf(main.getApplication()).checkActivities(false);

        click(root, "Photo Editor");
        assertEquals("HomeActivity", screen(main));
        click(root, "Start");
        assertEquals("SecondActivity", screen(main));
    }

    @Test
    public void secondButtonsReachTheirScreensAndBackLeaves() {
        SecondActivity second = start(SecondActivity.class);
        View root = second.findViewById(android.R.id.content);
        // PermissionsUtils asks first, with its own request codes.
        click(root, "Collage Maker");
        // Without granted permissions, the button asks for them instead of starting a screen. No
        // screen name comes back, and request code 124 is recorded.
        assertEquals("", screen(second));
        assertEquals(124, shadowOf(second).getLastRequestedPermission().requestCode);
        click(root, "Take Photo");
        // Idles first so the request is in place before it is read. Any started intent it returns
        // is dropped.
        next(second);
        PermissionsRequest request = shadowOf(second).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        assertEquals(125, request.requestCode);

        // Once both permissions are granted, each button goes straight to its screen. buttons and
        // screens are parallel arrays matched by index.
        shadowOf(second.getApplication()).grantPermissions(READ_MEDIA_IMAGES, CAMERA);
        String[] buttons = {"HD Camera", "Collage Maker", "Photo Editor", "Smart Gallery", "Wallpaper", "More Apps"};
        String[] screens = {"ActivityAdvancedCamera", "PickImageActivity", "PhotoPickerActivity",
                "SelectImageListActivity", "WallpaperActivity", "MoreAppActivity"};
        for (int i = 0; i < buttons.length; i++) {
            click(root, buttons[i]);
            assertEquals(screens[i], screen(second));
        }
        click(root, "Take Photo");
        // With CAMERA granted, Take Photo starts the system capture action instead of an app
        // screen.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, next(second).getAction());

        second.onBackPressed();
        // The finish is only checked after idling, so posted work has run.
        next(second);
        assertTrue(second.isFinishing());
    }

    @Test
    public void moreAppsListsConfigAppsOpensMarketOrHides() throws Exception {
        MoreAppActivity more = start(MoreAppActivity.class);
        RecyclerView list = more.findViewById(R.id.recent_apps);
        // Rows come from the config set in config(). Two are expected, and the first is named
        // Sample App One.
        assertEquals(2, list.getChildCount());
        assertEquals("Sample App One", ((TextView) list.getChildAt(0).findViewById(R.id.tvAppName)).getText().toString());
        list.getChildAt(1).findViewById(R.id.ivAppLogo).performClick();
        // A logo tap opens the market link for that row's package, here com.example.two.
        assertEquals("market://details?id=com.example.two", shadowOf(more).getNextStartedActivity().getDataString());
        // Without a market app, the app's store page opens in a browser.
        String page = "http://play.google.com/store/apps/details?id=com.example.two";
        // Only the web page is made resolvable, so the market attempt throws and the browser
        // fallback is the start that gets recorded.
        shadowOf(more.getApplication()).checkActivities(true);
        shadowOf(more.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        list.getChildAt(1).findViewById(R.id.ivAppLogo).performClick();
        assertEquals(page, shadowOf(more).getNextStartedActivity().getDataString());
        shadowOf(more.getApplication()).checkActivities(false);
        more.findViewById(R.id.ivBack).performClick();
        next(more);
        assertTrue(more.isFinishing());

        // With recentappstatus set to 2, a newly started screen hides the list.
        AdsConfig.set("recentappstatus", "2");
        assertEquals(View.GONE, start(MoreAppActivity.class).findViewById(R.id.recent_apps).getVisibility());
    }

    @Test
    public void proExitShowsNativeAdAndLeavesByCancelBackOrExit() {
        ProExitActivity pro = start(ProExitActivity.class);
        // Idling lets the native ad load put its media view inside admobNativeLarge.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(pro.findViewById(R.id.admobNativeLarge).findViewById(R.id.ad_media));

        // Cancel and back each lead to MainActivity. exit sets the static exit flag and finishes.
        pro.findViewById(R.id.cancel).performClick();
        assertEquals("MainActivity", screen(pro));
        pro.onBackPressed();
        assertEquals("MainActivity", screen(pro));
        pro.findViewById(R.id.exit).performClick();
        assertTrue(AppOpenManager.isExiting);
        assertTrue(pro.isFinishing());
    }

    /** As the splash leaves it for the other screens. */
    private static AppOpenManager appOpen() {
        // Resets the statics a splash run may have changed, so each test builds the manager from
        // the same state.
        AppOpenManager.adUnitId = "test-unit-app-open";
        AppOpenManager.skipNextShow = false;
        AppOpenManager.startMainAfterAd = false;
        // Callers read the manager's appOpenAd field directly to see which ad is cached.
        return new AppOpenManager(MyApplication.instance);
    }

    @Test
    public void cachedAppOpenAdShowsWhenAppReturnsToForeground() {
        AppOpenManager manager = appOpen();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets the ad load finish, so appOpenAd is cached but not yet shown.
        next(main.get());
        AppOpenAd cached = manager.appOpenAd;
        assertNotNull(cached);
        assertFalse(AppOpenManager.isShowingAd);

        // Stopping, idling one second and starting again counts as a return to the foreground,
        // which shows the cached ad.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start();
        assertTrue(AppOpenManager.isShowingAd);
        // Shown over the returning screen: it reports shown, and is still showing.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(AppOpenManager.isShowingAd);
        // Idling through the dismissal clears the flag and loads a new ad. appOpenAd then holds a
        // different object than the one shown.
        next(main.get());
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(cached, manager.appOpenAd);

        // With no screen left to show on, the ad fails to show: it is dropped and the next loads.
        main.pause().stop().destroy();
        cached = manager.appOpenAd;
        // Called directly, since no activity start triggers it any more.
        manager.showAdIfAvailable();
        next(main.get());
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(cached, manager.appOpenAd);
    }

    private static Intent connectivity(NetworkInfo.State state) {
        // Builds a Wi-Fi NetworkInfo marked available, with the given state, and wraps it in a
        // CONNECTIVITY_ACTION broadcast.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void networkLossOpensNoInternetScreen() throws Exception {
        // Called to reset the statics and create a manager; the returned manager is not kept.
        appOpen();
        MainActivity main = start(MainActivity.class);
        main.sendBroadcast(connectivity(NetworkInfo.State.CONNECTED));
        // A connected state must not open any screen.
        assertEquals("", screen(main));

        main.sendBroadcast(connectivity(NetworkInfo.State.DISCONNECTED));
        // The receiver checks off the main thread, then opens the screen on it.
        String shown = screen(main);
        // Polls up to 300 times with 10 ms sleeps, about 3 s of wall time. The check runs on
        // another thread, so its result reaches the main looper only later.
        for (int i = 0; i < 300 && shown.isEmpty(); i++) {
            Thread.sleep(10);
            shown = screen(main);
        }
        boolean pingAnswers; // the receiver's own check: where it answers, the screen rightly stays
        try {
            // Runs the same ping from the test host; exit code 0 means it answered. Any failure to
            // run it counts as no answer.
            pingAnswers = Runtime.getRuntime().exec("ping -c 1 www.google.com").waitFor() == 0;
        } catch (Exception e) {
            pingAnswers = false;
        }
        // The expected screen depends on the host's network. With an answer nothing opens; without
        // one, NoInternetConnection opens.
        assertEquals(pingAnswers ? "" : "NoInternetConnection", shown);
    }
}
