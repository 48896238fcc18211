package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.banner.AdsConfig;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.EditImageActivity;

import e.n.a.r.f_2;

import java.io.File;
import java.io.OutputStream;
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** idleFor runs due tasks at its end time, so the clock goes in small steps. */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Clicks the view showing text, then lets the interstitial stand-in finish. */
    public static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, found.get(0).performClick());
        idle(1000);
    }

    private void openCamera() {
        camera = Robolectric.buildActivity(ActivityAdvancedCamera.class).setup().get();
        idle(100);
    }

    private File[] photos() {
        File[] files = new File(camera.getExternalFilesDir(""), "iphoneCamera").listFiles();
        return files == null ? new File[0] : files;
    }

    private void shoot(int count) {
        click(camera, "Shoot");
        assertEquals(count, photos().length);
    }

    @Test
    public void hdCameraButtonOpensTheCamera() {
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        click(second, "HD Camera");
        assertEquals(ActivityAdvancedCamera.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shutterSavesJpegWhoseThumbnailOpensTheGallery() {
        openCamera();
        shoot(1);
        File[] files = photos();
        assertTrue(files[0].getName().endsWith(".jpg"));
        assertEquals(camera.cameraView.getWidth(), BitmapFactory.decodeFile(files[0].getPath()).getWidth());
        assertNotNull(camera.previewImage.getDrawable());
        shoot(2);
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
        boolean[] effectBeforeShot = {false};
        camera.captureEffect.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                effectBeforeShot[0] = photos().length == 0;
            }
        });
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
        click(camera, "Flash OFF");
        assertEquals(f_2.AUTO, camera.cameraView.getFlash());
        camera.shutterclick(null);
        assertEquals(f_2.TORCH, camera.cameraView.getFlash());
        idle(400);
        assertEquals(0, photos().length);
        idle(200);
        assertEquals(1, photos().length);
        assertEquals(f_2.AUTO, camera.cameraView.getFlash());
        click(camera, "Flash AUTO");
        assertEquals(f_2.ON, camera.cameraView.getFlash());
        camera.timerSeconds = 1;
        camera.shutterclick(null);
        idle(1100);
        assertEquals(f_2.TORCH, camera.cameraView.getFlash());
        idle(600);
        assertEquals(2, photos().length);
        assertEquals(f_2.ON, camera.cameraView.getFlash());
        click(camera, "Flash ON");
        assertEquals(f_2.OFF, camera.cameraView.getFlash());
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
        int pixel = BitmapFactory.decodeFile(photos()[0].getPath()).getPixel(2, 2);
        assertEquals(Color.red(pixel), Color.blue(pixel), 4);
        idle(400);
        assertEquals(View.GONE, camera.filterNameText.getVisibility());
    }

    @Test
    public void refusedPermissionExplainsAndAsksAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        openCamera();
        ShadowActivity.PermissionsRequest first = shadowOf(camera).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, first.requestedPermissions);
        camera.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowDialog.getLatestDialog());
        camera.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotSame(first, shadowOf(camera).getLastRequestedPermission());
    }

    @Test
    public void takePhotoKeepsThePathForTheEditorAcrossRecreation() throws Exception {
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        click(second, "Take Photo");
        Intent capture = shadowOf(second).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertTrue((capture.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = second.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String path = second.captureManager.getCurrentPhotoPath();
        assertTrue(new File(path).length() > 0);
        SecondActivity recreated = Robolectric.buildActivity(SecondActivity.class).setup().get();
        recreated.onActivityResult(1, Activity.RESULT_OK, null);
        Intent edit = shadowOf(recreated).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(path, edit.getStringExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void takePhotoNeedsThePermissionAndAnOkResult() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        click(second, "Take Photo");
        assertEquals(Manifest.permission.CAMERA, shadowOf(second).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(second).getNextStartedActivity().getAction());
        assertNull(shadowOf(second).getNextStartedActivity());
        second.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
