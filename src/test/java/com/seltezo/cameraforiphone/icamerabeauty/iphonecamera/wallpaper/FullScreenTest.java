/*
 * Tests the screen that loads one named wallpaper from the local server and offers set, save,
 * share and refresh. Before each test the ad config is set, the media store provider is registered
 * and the server is started. After each test the server stops and Glide is torn down. The server,
 * await, next, shared, mediaStore and pull helpers come from WallpaperTest.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.wallpaper;

import static com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.WallpaperTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.banner.AdsConfig;
import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import java.io.File;

import app.widget.loading.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import media.MediaStoreProvider;
import wallpaper.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {
    /** A media store whose inserts give no entry. */
    public static class NoEntryStore extends MediaStoreProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gives no row. The share path must report this as an error instead of
            // sharing.
            return null;
        }
    }

    /**
     * Started for each test in startServer and stopped in stopServer.
     */
    private WallpaperServer server;

    @Before
    public void startServer() throws Exception {
        AdsConfig.set();
        mediaStore();
        server = server("stubs/wallpaper-server");
    }

    @After
    public void stopServer() {
        server.stop();
        Glide.tearDown();
    }

    private FullScreenActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class);
        // A null name leaves the image_name extra out entirely.
        return Robolectric.buildActivity(FullScreenActivity.class, name == null ? intent : intent.putExtra("image_name", name)).setup().get();
    }

    @Test
    public void loadsThenSetsSavesSharesAndRefreshes() throws Exception {
        FullScreenActivity activity = open("2.png");
        View options = activity.findViewById(R.id.options_rl);
        // The options bar appears only after the image has loaded.
        await(() -> options.getVisibility() == View.VISIBLE);
        assertTrue(activity.fullScreenImage.getDrawable() instanceof BitmapDrawable);
        // The first dialog shown is the loading dialog, closed once the load is done.
        Dialog first = ShadowDialog.getShownDialogs().get(0);
        assertTrue(first instanceof LoadingDialog && !first.isShowing());
        // Each choice in apply_dialog with whether it sets the home and the lock screen.
        int[][] choices = {{R.id.home_tv, 1, 0}, {R.id.lock_tv, 0, 1}, {R.id.both_home_lock, 1, 1}};
        // Taken once. reset is static and clears both bitmaps before each choice.
        ShadowWallpaperManager manager = shadowOf(WallpaperManager.getInstance(activity));
        for (int[] choice : choices) {
            ShadowWallpaperManager.reset();
            activity.findViewById(R.id.set_tv).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Each choice closes the dialog and sets only the flagged targets. For example,
            // lock_tv gives a lock bitmap and no system bitmap.
            dialog.findViewById(choice[0]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(choice[1] == 1, manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
            assertEquals(choice[2] == 1, manager.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        }

        activity.findViewById(R.id.save_tv).performClick();
        // Save first asks for storage with request code 100.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Drops earlier starts, so the later next() sees only the share chooser.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is recorded on the app first, so a permission check passes. Then the result
        // callback runs as the system would run it.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Iphone14_Wallpapers");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Wallpaper saved to " + folder));
        // The name is Wallpaper-, then digits, then .jpg.
        assertTrue(folder.listFiles()[0].getName().matches("Wallpaper-\\d+\\.jpg"));

        activity.findViewById(R.id.share_rl).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // This share is JPEG, unlike the PNG from the set screen.
        assertEquals("image/jpeg", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        assertEquals(((BitmapDrawable) activity.fullScreenImage.getDrawable()).getBitmap().getWidth(), shared(chooser).getWidth());
        // A media store that gives no entry: the dialog closes and the failure shows.
        Robolectric.setupContentProvider(NoEntryStore.class, MediaStore.AUTHORITY);
        activity.findViewById(R.id.share_rl).performClick();
        // Share runs in the background behind a progress dialog, which must close on the failed
        // insert too.
        await(() -> !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.msg_unknown_error), ShadowToast.getTextOfLatestToast());
        // Puts back the working provider for the rest of the test.
        mediaStore();

        pull(activity.findViewById(R.id.swipeToRefresh));
        // Refresh shows a new loading dialog and loads the image again.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        await(() -> !loading.isShowing());
        assertTrue(activity.fullScreenImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void missingNameOrImageAndDeniedPermissionToast() throws Exception {
        // With no name, an unknown-error toast is expected at once.
        open(null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_unknown_error), ShadowToast.getTextOfLatestToast());
        FullScreenActivity activity = open("nope.png");
        // Two toasts in all. The first comes from the screen with no name; the second comes from
        // the failed load of nope.png, and its text carries the Glide exception.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("GlideException"));
        assertEquals(View.GONE, activity.findViewById(R.id.options_rl).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Empty arrays for code 100 count as a denied save. Code 300 with -1 is a denied share.
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertEquals("Until you grant the permission, we can't save wallpaper", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(300, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("Until you grant the permission, we can't share wallpaper", ShadowToast.getTextOfLatestToast());
    }
}
