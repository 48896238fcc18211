package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.AppOpenManager;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.HomeActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.PhotoPickerActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.puzzle.photopicker.activity.PickImageActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.banner.AdsConfig;

/** MainActivity, SecondActivity, MoreAppActivity and ProExitActivity with the stand-in config. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private static final String STORE = "play.google.com/store/apps/details?id=com.seltezo.cameraforiphone.icamerabeauty.iphonecamera";

    @Before
    public void config() throws Exception {
        AdsConfig.set();
    }

    @After
    public void reset() {
        AppOpenManager.isExiting = false;
        Glide.tearDown();
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Clicks the view showing this text, as a user taps a button. */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Lets the ad layer finish (600 ms loader, stand-in posts) and returns the screen started. */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class of the screen started, or null (none, or a request such as a permission prompt). */
    private static String screen(Activity activity) {
        Intent intent = next(activity);
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void mainAsksPermissionsThenMakesFolderOrAsksAgain() {
        MainActivity main = start(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, request.requestCode);

        main.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{0, 0, 0, 0});
        assertTrue(new File(main.getExternalFilesDir(""), "iphoneCamera").isDirectory());

        main.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{0, -1, 0, 0});
        assertEquals("Permissions denied.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void updateDialogsOpenStoreOrClose() throws Exception {
        AdsConfig.set("app_version", "1.2.0");
        Class<?>[] screens = {MainActivity.class, SecondActivity.class};
        String[] links = {"http://" + STORE, "market://details?id=com.seltezo.cameraforiphone.icamerabeauty.iphonecamera"};
        for (int i = 0; i < 2; i++) {
            Activity activity = start(screens[i].asSubclass(Activity.class));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(links[i], shadowOf(activity).getNextStartedActivity().getDataString());
            assertFalse(dialog.isShowing());

            activity = start(screens[i].asSubclass(Activity.class));
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertFalse(dialog.isShowing());
            Intent after = shadowOf(activity).getNextStartedActivity();
            assertTrue(after == null || after.getData() == null);
        }
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Exit app ?", ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(AppOpenManager.isExiting);
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainButtonsShareRatePolicyEditorAndStart() {
        MainActivity main = start(MainActivity.class);
        View root = main.findViewById(android.R.id.content);
        click(root, "Share");
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        click(root, "Rate Us");
        assertEquals("http://" + STORE, shadowOf(main).getNextStartedActivity().getDataString());
        click(root, "Privacy Policy");
        assertEquals("com.android.chrome", shadowOf(main).getNextStartedActivity().getPackage());

        // Without Chrome any browser opens the page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/")), browser);
        click(root, "Privacy Policy");
        assertEquals("Unable to open chrome", ShadowToast.getTextOfLatestToast());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("https://privacy.example/", page.getDataString());
        assertNull(page.getPackage());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        click(root, "Photo Editor");
        assertEquals(HomeActivity.class.getName(), screen(main));
        click(root, "Start");
        assertEquals(SecondActivity.class.getName(), screen(main));
    }

    @Test
    public void secondButtonsReachTheirScreensAndBackLeaves() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES, CAMERA);
        SecondActivity second = start(SecondActivity.class);
        View root = second.findViewById(android.R.id.content);
        String[] buttons = {"HD Camera", "Collage Maker", "Photo Editor", "Smart Gallery", "Wallpaper", "More Apps"};
        Class<?>[] screens = {ActivityAdvancedCamera.class, PickImageActivity.class, PhotoPickerActivity.class,
                SelectImageListActivity.class, WallpaperActivity.class, MoreAppActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(root, buttons[i]);
            assertEquals(buttons[i], screens[i].getName(), screen(second));
        }
        click(root, "Take Photo");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, next(second).getAction());

        second.onBackPressed();
        next(second);
        assertTrue(second.isFinishing());
    }

    @Test
    public void secondButtonsAskForMissingPermissionsFirst() {
        SecondActivity second = start(SecondActivity.class);
        View root = second.findViewById(android.R.id.content);
        click(root, "Collage Maker");
        assertNull(screen(second));
        PermissionsRequest request = shadowOf(second).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES}, request.requestedPermissions);
        assertEquals(124, request.requestCode);

        click(root, "Take Photo");
        request = shadowOf(second).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        assertEquals(125, request.requestCode);
    }

    @Test
    public void moreAppsListsConfigAppsOpensMarketOrHides() throws Exception {
        MoreAppActivity more = start(MoreAppActivity.class);
        RecyclerView list = more.findViewById(R.id.recent_apps);
        assertEquals(2, list.getChildCount());
        assertEquals("Sample App One", ((TextView) list.getChildAt(0).findViewById(R.id.tvAppName)).getText().toString());
        list.getChildAt(1).findViewById(R.id.ivAppLogo).performClick();
        assertEquals("market://details?id=com.example.two", shadowOf(more).getNextStartedActivity().getDataString());
        more.findViewById(R.id.ivBack).performClick();
        next(more);
        assertTrue(more.isFinishing());

        AdsConfig.set("recentappstatus", "2");
        assertEquals(View.GONE, start(MoreAppActivity.class).findViewById(R.id.recent_apps).getVisibility());
    }

    @Test
    public void proExitShowsNativeAdAndLeavesByCancelBackOrExit() {
        ProExitActivity pro = start(ProExitActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(pro.findViewById(R.id.admobNativeLarge).findViewById(R.id.ad_media));

        pro.findViewById(R.id.cancel).performClick();
        assertEquals(MainActivity.class.getName(), screen(pro));
        pro.onBackPressed();
        assertEquals(MainActivity.class.getName(), screen(pro));
        pro.findViewById(R.id.exit).performClick();
        assertTrue(AppOpenManager.isExiting);
        assertTrue(pro.isFinishing());
    }
}
