/*
 * Registers the wallpaper server and the media-store provider before any activity starts; the
 * server is stopped in finally even if a step throws. Each activity is built through its full
 * lifecycle, and the looper is then idled in small steps until the activity starts another one
 * with an explicit component. Implicit intents are only logged. The chain ends when no activity is
 * started or the hop limit is reached, and the last activity is measured, laid out and drawn.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import media.MediaStoreProvider;
import wallpaper.WallpaperServer;

/**
 * The host's part of a start: launches the manifest's LAUNCHER activity, follows the activities it
 * starts until the app settles, then prints the showing screen's texts and writes target/app-start.png.
 * Like a phone's system, it provides the media store (the stand-in).
 * Run it with `mvn -B test -Dtest=AppStart`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Serves files from stubs/wallpaper-server on local port 18765 for the whole run.
        WallpaperServer server = WallpaperServer.start(18765, new File("stubs/wallpaper-server"));
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // found.get(0) needs the manifest to declare a launcher activity for this package; an
            // empty list throws here.
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            Intent next = launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            Activity showing = null;
            // hop caps the chain at 10 activities, so screens that keep starting each other cannot
            // run forever.
            for (int hop = 0; next != null && hop < 10; hop++) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                showing = Robolectric.buildActivity(type, next).setup().get();
                next = null;
                // Up to 50 steps of 100 ms give each screen 5 s of simulated time to start the
                // next one.
                for (int i = 0; i < 50 && next == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    next = shadowOf(showing).getNextStartedActivity();
                    // An intent without a component needs the system to resolve it, such as a view
                    // or share action. It is printed, dropped, and polling continues.
                    if (next != null && next.getComponent() == null) {
                        System.out.println("Asks the system for: " + next);
                        next = null;
                    }
                }
            }
            // showing is set, because the launcher activity is always built before the loop checks
            // for a next one.
            System.out.println("Showing: " + showing.getClass().getName());
            printTexts(showing.getWindow().getDecorView());
            View root = showing.getWindow().getDecorView();
            // Measuring and laying out at exactly 1080x1920 gives the drawing a fixed phone-sized
            // frame whatever the host's display is.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // try-with-resources closes the PNG file even if compress throws.
            try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: target/app-start.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth-first and prints each non-empty TextView text, indented; buttons
     * are TextViews too. A view that is not VISIBLE is skipped along with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
