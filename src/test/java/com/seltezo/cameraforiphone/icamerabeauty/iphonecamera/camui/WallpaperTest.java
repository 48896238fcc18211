/*
 * Tests the bundled wallpaper grid, the set screen and the online list screen against a local
 * WallpaperServer. It also holds the static helpers that FullScreenTest imports. Background work
 * delivers to the main looper, so await alternates looper idling with real sleeps until a
 * condition holds; next and shared build on it. server rewrites the static URLs in
 * WallpaperConstants, so every screen started afterwards fetches from the given folder.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.banner.AdsConfig;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.wallpaper.FullScreenActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.adapter.ThemeGridAdapter;
import app.wallpaper.WallpaperConstants;
import app.widget.loading.LoadingDialog;
import media.MediaStoreProvider;
import wallpaper.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /** Starts the server stand-in on a free port over folder and points WallpaperConstants at it. */
    public static WallpaperServer server(String folder) throws Exception {
        // Port 0 asks the system for any free port, and port() reads back the one that was bound.
        WallpaperServer server = WallpaperServer.start(0, new File(folder));
        WallpaperConstants.wallpaperBaseUrl = "http://localhost:" + server.port();
        WallpaperConstants.wallpaperListUrl = WallpaperConstants.wallpaperBaseUrl + "/list.json";
        return server;
    }

    /** Idles the main looper until done holds (background work delivers there), or fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // Up to 1000 rounds of a 10 ms idle plus a 10 ms sleep, about 10 s. The condition is
        // checked before each round, and ok keeps its last value.
        for (int i = 0; i < 1000 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(ok);
    }

    /** Registers the media store stand-in that the share inserts the wallpaper into. */
    public static void mediaStore() {
        // Registers the provider class under the media store authority, so inserts and reads
        // through the content resolver reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** The image that a share chooser hands on: a media store row whose file decodes. */
    public static Bitmap shared(Intent chooser) throws Exception {
        // Unwraps the chooser's inner send intent and reads its EXTRA_STREAM uri.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The uri must be a row under the external images table, which ties the share to a media
        // store insert.
        assertTrue(uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for bytes that do not decode; the caller then fails on
            // getWidth.
            return BitmapFactory.decodeStream(in);
        }
    }

    public static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it popped, since a lambda can only
        // capture effectively final locals.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void gridOpensBundledWallpaperAndOnlineList() throws Exception {
        AdsConfig.set();
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.wallpaper_grid);
        // Clicks position 1 with a freshly built item view. The extra is expected to carry the
        // resource id of wallpaper_2.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent intent = next(activity);
        assertEquals(WallpaperSetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.wallpaper_2, intent.getIntExtra("POSITION", 0));
        activity.findViewById(R.id.online_wallpaper).performClick();
        assertEquals(AWallPaperActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void setScreenDownloadsSetsSharesAndGoesBack() throws Exception {
        AdsConfig.set();
        mediaStore();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WallpaperSetActivity.class).putExtra("POSITION", R.drawable.wallpaper_3);
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class, start).setup().get();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iPhone Keyboard Wallpaper");
        // A file where the folder goes: nothing can be written there, and no success is claimed.
        folder.getParentFile().mkdirs();
        // Writing one byte puts a plain file at the folder path, so no directory can be made
        // there.
        Files.write(folder.toPath(), new byte[]{1});
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals(activity.getString(R.string.msg_unknown_error), ShadowToast.getTextOfLatestToast());
        // Removing the file lets the second download create the folder and write a .jpg into it.
        folder.delete();
        activity.findViewById(R.id.btn_download).performClick();
        assertTrue(folder.listFiles()[0].getName().endsWith(".jpg"));
        assertEquals("Download Wallpaper Successfully", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_setwallpaper).performClick();
        // Setting runs in the background. await waits for its success toast before the system
        // wallpaper bitmap is checked.
        await(() -> "Set Wallpaper Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/png", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        // The decoded width equals the shown bitmap's width, which ties the shared row to the
        // displayed image.
        assertEquals(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgview)).getDrawable()).getBitmap().getWidth(), shared(chooser).getWidth());
        activity.findViewById(R.id.ivBack).performClick();
        // Back finishes through posted work, so the finish is awaited.
        await(activity::isFinishing);
    }

    @Test
    public void onlineListLoadsCachesOpensAndRefreshes() throws Exception {
        AdsConfig.set();
        WallpaperServer server = server("stubs/wallpaper-server");
        try {
            AWallPaperActivity activity = Robolectric.buildActivity(AWallPaperActivity.class).setup().get();
            // adapter is set once the list arrives; by then the loading dialog has been dismissed.
            await(() -> activity.adapter != null);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && shadowOf(loading).hasBeenDismissed());
            // The served list has three entries, the first with thumb 1.png. The raw list is
            // cached in prefs under wall_data.
            assertEquals(3, activity.adapter.getCount());
            assertEquals("1.png", activity.wallpapers.get(0).thumbUrl);
            assertTrue(MyApplication.instance.prefs.getString("wall_data", "").contains("3.png"));
            GridView grid = activity.findViewById(R.id.grid_view);
            // Waits until the first cell's image has loaded through Glide.
            await(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0).findViewById(R.id.app_icon)).getDrawable() != null);
            grid.performItemClick(grid.getChildAt(2), 2, 2);
            Intent intent = next(activity);
            assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("3.png", intent.getStringExtra("image_name"));
            // With the server stopped, the refresh still gives a new adapter with three items, so
            // the list is rebuilt without the server.
            server.stop();
            ThemeGridAdapter before = activity.adapter;
            pull(activity.findViewById(R.id.swipeToRefresh));
            assertNotSame(before, activity.adapter);
            assertEquals(3, activity.adapter.getCount());
        } finally {
            // Reached even when an assertion fails, so the port is released.
            server.stop();
            Glide.tearDown();
        }
    }

    @Test
    public void onlineListErrorsToast() throws Exception {
        // The empty temp folder has no list.json, so the request fails and the toast ends with
        // error!.
        File folder = Files.createTempDirectory("wall").toFile();
        WallpaperServer server = server(folder.getPath());
        try {
            Robolectric.buildActivity(AWallPaperActivity.class).setup();
            await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("error!"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Now list.json parses but reports Failed with no files. The screen shows Server Error
            // and caches nothing under wall_data.
            Files.write(new File(folder, "list.json").toPath(), "{\"message\":\"Failed\",\"files\":[]}".getBytes());
            Robolectric.buildActivity(AWallPaperActivity.class).setup();
            await(() -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("", MyApplication.instance.prefs.getString("wall_data", ""));
        } finally {
            server.stop();
        }
    }

    /** A user's pull down on a SwipeRefreshLayout. */
    public static void pull(View view) {
        // Down at y 10, move to 400, up at 800, 100 ms apart: a long downward drag that
        // SwipeRefreshLayout takes as a pull to refresh.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, 800, 0));
    }
}
