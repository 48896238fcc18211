/*
 * Exercises ActivityAdvancedCamera under Robolectric with native graphics. Each test builds the
 * activity, clicks views found by their visible text, and advances the main looper in 10 ms steps.
 * It then checks the JPEGs written to the iphoneCamera folder under the app's external files dir.
 * setUpConfig, click and idle are public statics that HomeCaptureTest calls too, so their timing
 * is shared by both test classes.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.banner.AdsConfig;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The in-app camera and the system camera capture, with the ad config of the Firebase stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    /**
     * Set by openCamera, which every test here calls first; photos() reads the external files dir
     * through it.
     */
    private ActivityAdvancedCamera camera;

    @Before
    public void setUp() throws Exception {
        setUpConfig();
        // Frames wait for the clock, so an animation does not stretch idleFor.
        ShadowChoreographer.setPaused(true);
    }

    /** The Firebase stand-in's ad config, and the camera permission granted. */
    public static void setUpConfig() throws Exception {
        AdsConfig.set();
        // With this grant the camera opens without asking. refusedPermissionExplainsAndAsksAgain
        // denies it again after setUp to take the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** idleFor runs due tasks at its end time, so the clock goes in small steps. */
    public static void idle(long ms) {
        // Values that are not a multiple of 10 round up: idle(5) still advances 10 ms, idle(0)
        // advances nothing, and idle(1000) makes 100 calls.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Clicks the view showing text, then lets the interstitial stand-in finish. */
    public static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, ignoring case.
        // found.get(0) throws when nothing matches and takes the first in traversal order when
        // several do.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // performClick returns false when the view has no click listener; text serves as the
        // failure message.
        assertTrue(text, found.get(0).performClick());
        idle(1000);
    }

    private void openCamera() {
        camera = Robolectric.buildActivity(ActivityAdvancedCamera.class).setup().get();
        // Gives work the camera queued during setup a tenth of a second on the main looper before
        // a test shoots.
        idle(100);
    }

    private File[] photos() {
        // listFiles returns null while the folder does not exist, e.g. before the first shot,
        // hence the empty array.
        File[] files = new File(camera.getExternalFilesDir(""), "iphoneCamera").listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * count is the running total in the folder, not the number taken by this call: shoot(1) then
     * shoot(2) each add one file.
     */
    private void shoot(int count) {
        click(camera, "Shoot");
        assertEquals(count, photos().length);
    }

    @Test
    public void shutterSavesJpegWhoseThumbnailOpensTheGallery() {
        openCamera();
        shoot(1);
        File[] files = photos();
        assertTrue(files[0].getName().endsWith(".jpg"));
        assertNotNull(camera.previewImage.getDrawable());
        shoot(2);
        // The thumbnail opens the gallery; idle lets the ad layer answer before the started
        // activity is read.
        camera.previewImage.performClick();
        idle(1000);
        assertEquals(ActivityGallery.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsTimerAndEffectCountDownThenShoot() {
        openCamera();
        camera.settingButton.performClick();
        assertEquals(View.VISIBLE, camera.optionsPanel.getVisibility());
        assertEquals(View.GONE, camera.controlsLayout.getVisibility());
        click(camera, "3 s");
        click(camera, "Capture effect");
        click(camera, "Done");
        assertEquals(View.GONE, camera.optionsPanel.getVisibility());
        assertEquals(View.VISIBLE, camera.controlsLayout.getVisibility());
        // An array so the anonymous listener can write to it. It records whether the folder was
        // still empty when the capture effect started, which proves the effect plays before the
        // file is written.
        boolean[] effectBeforeShot = {false};
        camera.captureEffect.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                effectBeforeShot[0] = photos().length == 0;
            }
        });
        // With the 3 s timer the count runs on the looper clock. The text reads 3 at 0.5 s, 2 at
        // 1.5 s and 1 at 2.5 s, and the photo exists by 3.5 s. The window refuses touches while
        // the count runs.
        camera.shutterclick(null);
        idle(500);
        assertEquals("3", camera.countdownText.getText().toString());
        assertTrue((camera.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        idle(1000);
        assertEquals("2", camera.countdownText.getText().toString());
        idle(1000);
        assertEquals("1", camera.countdownText.getText().toString());
        assertEquals(0, photos().length);
        idle(1000);
        assertEquals(1, photos().length);
        assertTrue(effectBeforeShot[0]);
        assertEquals("", camera.countdownText.getText().toString());
        assertEquals(0, camera.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void flashCyclesAndLightsTheTorchBeforeTheShot() {
        openCamera();
        // Each click on the flash label moves to the next mode: OFF to AUTO, AUTO to ON, ON to
        // OFF. The label text follows the mode, so the next click looks for the new text.
        click(camera, "Flash OFF");
        assertEquals(Flash.AUTO, camera.cameraView.getFlash());
        camera.shutterclick(null);
        // In AUTO the shutter switches to TORCH at once. The file is absent at 400 ms and present
        // at 600 ms, and AUTO is restored afterwards.
        assertEquals(Flash.TORCH, camera.cameraView.getFlash());
        idle(400);
        assertEquals(0, photos().length);
        idle(200);
        assertEquals(1, photos().length);
        assertEquals(Flash.AUTO, camera.cameraView.getFlash());
        click(camera, "Flash AUTO");
        assertEquals(Flash.ON, camera.cameraView.getFlash());
        // Set directly instead of through the panel. The 1 s count runs first, so the torch is on
        // at 1.1 s, the second file exists by 1.7 s, and ON comes back.
        camera.timerSeconds = 1;
        camera.shutterclick(null);
        idle(1100);
        assertEquals(Flash.TORCH, camera.cameraView.getFlash());
        idle(600);
        assertEquals(2, photos().length);
        assertEquals(Flash.ON, camera.cameraView.getFlash());
        click(camera, "Flash ON");
        assertEquals(Flash.OFF, camera.cameraView.getFlash());
    }

    @Test
    public void filterStripAppliesTheFilterAndShowsItsNameForAMoment() {
        openCamera();
        RecyclerView strip = camera.findViewById(R.id.filter_list);
        assertEquals("Grayscale", ((TextView) strip.getChildAt(1)).getText().toString());
        strip.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, camera.filterNameText.getVisibility());
        assertEquals("Grayscale", camera.filterNameText.getText().toString());
        shoot(1);
        // Checks the saved JPEG, not only the preview: a grayscale pixel has equal red and blue,
        // and 4 leaves room for JPEG rounding.
        int pixel = BitmapFactory.decodeFile(photos()[0].getPath()).getPixel(2, 2);
        assertEquals(Color.red(pixel), Color.blue(pixel), 4);
        // The filter name disappears on its own within a further 400 ms.
        idle(400);
        assertEquals(View.GONE, camera.filterNameText.getVisibility());
    }

    @Test
    public void refusedPermissionExplainsAndAsksAgain() {
        // Denied after setUp granted it, so opening the camera asks for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        openCamera();
        ShadowActivity.PermissionsRequest first = shadowOf(camera).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, first.requestedPermissions);
        // A granted answer shows no explanation dialog.
        camera.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowDialog.getLatestDialog());
        // A denied answer shows an explanation dialog; pressing its OK button must request the
        // permission again, so the latest request is a new object.
        camera.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        MainScreensTest.press(ShadowDialog.getLatestDialog(), "OK");
        assertNotSame(first, shadowOf(camera).getLastRequestedPermission());
    }
}
