/*
 * Drives the home screen's Take Photo path end to end under Robolectric. The click must start the
 * system image-capture intent for a result, with write permission on its output URI. A second,
 * freshly built HomeActivity then receives the results: a cancelled result must launch nothing,
 * and an OK result must open the editor on the file that URI named. The ad and permission setup is
 * shared with CameraTest.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.CameraTest;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Take Photo: the system camera writes the kept file, which the editor opens; a cancelled shot opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class HomeCaptureTest {

    @After
    public void tearDown() {
        // Resets Glide's shared instance so image loading state from this test does not carry into
        // the next Robolectric test.
        Glide.tearDown();
    }

    @Test
    public void takePhotoOpensTheEditorWithTheKeptPathAfterRecreation() throws Exception {
        CameraTest.setUpConfig();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // click also idles the looper for a second, so the ad layer has answered before the
        // started activity is read.
        CameraTest.click(home, "Take Photo");
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        // The same request code 11 is passed back to onActivityResult below, so the two must stay
        // equal.
        assertEquals(11, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Without the write grant, the camera app could not write into the content URI handed over
        // as EXTRA_OUTPUT.
        assertTrue((capture.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        HomeActivity recreated = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops launches recorded while the second instance was set up, so the null check below
        // sees only what the cancelled result started.
        shadowOf(recreated).clearNextStartedActivities();
        recreated.onActivityResult(11, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(recreated).getNextStartedActivity());
        // The data intent is null, as when a camera app has written to EXTRA_OUTPUT, so the
        // activity has to find the file without it.
        recreated.onActivityResult(11, Activity.RESULT_OK, null);
        Intent edit = shadowOf(recreated).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        String path = edit.getStringExtra("SELECTED_PHOTOS");
        assertTrue(path, new File(path).exists());
        // Ties both ends together: the output URI sent to the camera ends with the file name of
        // the path the editor receives.
        assertTrue(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().endsWith(new File(path).getName()));
    }
}
