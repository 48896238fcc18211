/*
 * Covers three screens that read the iphoneCamera folder under the app's external files dir. These
 * are SelectImageListActivity's grid, ActivityGallery's pager with its actions, and
 * ActivityImageDetails. Each test writes files with chosen modification times, builds the screen
 * through Robolectric, and drives it with clicks, synthetic drags and looper idling. Gallery items
 * arrive from background work posted to the main looper, so open() polls with until() before
 * asserting. setUp registers a MediaStore content provider so media rows can be inserted and then
 * checked after a delete.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.banner.AdsConfig;
import ads.banner.FacebookAdManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.EditImageActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.MyCreationActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.PhotoPickerActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.fragment.GifFragment;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.fragment.PhotoFragment;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.fragment.VideoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import media.MediaStoreProvider;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gallery jobs: the photo grid, the pager gallery with its actions, and the details screen. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86400000L;
    /**
     * JUnit builds a new instance for each test, so every test's file times are relative to its
     * own start.
     */
    private final long now = System.currentTimeMillis();
    private File dir;
    /**
     * Kept so a test can pause and resume the same gallery, as the reload on flag test does.
     */
    private org.robolectric.android.controller.ActivityController<ActivityGallery> controller;

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        dir = new File(app.getExternalFilesDir(""), "iphoneCamera");
        // Created up front so tests can write files before any screen touches the folder.
        dir.mkdirs();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        AdsConfig.set();
    }

    /** A small real JPEG in the gallery folder, last modified at time. */
    private File photo(String name, long time) throws Exception {
        File file = new File(dir, name);
        // 40 × 30 is the resolution the details screen must report.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Modification time alone decides the newest-first order the screens are checked against.
        file.setLastModified(time);
        return file;
    }

    private static void idle(long millis) {
        // idle(0) runs only tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, to which background work posts, until done holds (at most 5 s). */
    private static void until(BooleanSupplier done) throws Exception {
        // At most 500 rounds of a 10 ms real sleep, about 5 s. Background threads run on
        // wall-clock time, not the looper clock. Running out of rounds does not fail by itself;
        // the caller's asserts do.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(0);
            Thread.sleep(10);
        }
    }

    /** Clicks and lets the ad layer (loader dialog, stand-in ad) answer. */
    private static void click(View view) {
        view.performClick();
        idle(1000);
    }

    /** The gallery as opened from the launcher's way in, after count items arrived. */
    private ActivityGallery open(Intent intent, int count) throws Exception {
        controller = Robolectric.buildActivity(ActivityGallery.class, intent).setup();
        ActivityGallery gallery = controller.get();
        // Polls until count items are loaded, then gives pending posts and the ad layer 1.1 s; the
        // assert catches a load that never reached count.
        until(() -> gallery.mediaItems.size() == count);
        idle(1100);
        assertEquals(count, gallery.mediaItems.size());
        return gallery;
    }

    private ActivityGallery openAll(int count) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), ActivityGallery.class), count);
    }

    private static void menu(ActivityGallery gallery, int item) {
        // The menu list must be opened before its item can be found and clicked.
        gallery.menuButton.performClick();
        click(gallery.findViewById(item));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View byText(android.app.Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** A finger put down on view at (x1, y1), moved to (x2, y2) in ten steps and lifted: a tap where both are the same. */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        // One down time for the whole gesture. The ten moves fall at +10 … +100 ms and the lift at
        // +110 ms. For x1 = 80 and x2 = 20, the fifth move is at x = 50.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Swipes the pager from right to left (next page), or left to right (previous page). */
    private static void swipe(View pager, boolean next) {
        // At mid height between 80% and 20% of the width. For a 100 px wide pager, next drags from
        // 80 to 20, previous from 20 to 80.
        float y = pager.getHeight() / 2f, right = pager.getWidth() * 0.8f, left = pager.getWidth() * 0.2f;
        drag(pager, next ? right : left, y, next ? left : right, y);
    }

    private static Intent chosen(android.app.Activity activity) {
        // Share and set-as start a chooser; the actual request sits in its EXTRA_INTENT.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void gridListsNewestFirstAndACellOpensTheGalleryOnIt() throws Exception {
        photo("a.jpg", now - 2 * DAY);
        photo("b.jpg", now - DAY);
        photo("c.jpg", now);
        // A non-image file in the folder must not appear in the grid.
        Files.write(new File(dir, "notes.txt").toPath(), new byte[]{1});
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        click(byText(second, "Smart Gallery"));
        Intent intent = shadowOf(second).getNextStartedActivity();
        SelectImageListActivity grid = Robolectric.buildActivity(SelectImageListActivity.class, intent).setup().get();
        RecyclerView list = grid.findViewById(R.id.rv_listimage);
        // Three photos give four list children, and images.get(1), not get(0), is the newest.
        assertEquals(4, list.getChildCount());
        assertTrue(grid.images.get(1).path.endsWith("c.jpg"));

        click(list.getChildAt(2));
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(ActivityGallery.class.getName(), open.getComponent().getClassName());
        assertEquals("b.jpg", open.getStringExtra("name"));
        assertEquals(dir.getPath(), open.getStringExtra("dir"));
        assertEquals("iphoneCamera", open.getStringExtra("path"));
        // adp carries the clicked list position, 2 here, while the gallery itself shows b.jpg at
        // page 1.
        assertEquals(2, open.getIntExtra("adp", -1));
        // The gallery (photos only) moves to the named file once loaded.
        assertEquals(1, open(open, 3).galleryPager.getCurrentItem());
    }

    @Test
    public void gridSortsBurstsOfPhotosTakenInTheSameSecond() throws Exception {
        // One-byte files with a .jpg name: the grid lists them without decoding them.
        for (int i = 0; i < 64; i++) Files.write(new File(dir, "burst" + i + ".jpg").toPath(), new byte[]{1});
        // Ten shots a second, spread over the folder's listing in a fixed shuffled order.
        java.util.List<Long> seconds = new java.util.ArrayList<>();
        // i / 10 gives seconds 0 to 6: ten files in each of 0–5 and four in 6.
        for (int i = 0; i < 64; i++) seconds.add((long) (i / 10));
        java.util.Collections.shuffle(seconds, new java.util.Random(0));
        File[] listed = dir.listFiles();
        // Time is now − (10 − s) s, so second 6 (now − 4 s) is newest. Files of the same second
        // share a time, and the fixed seed makes the shuffled order the same on every run.
        for (int i = 0; i < listed.length; i++) listed[i].setLastModified(now - (10 - seconds.get(i)) * 1000);

        SelectImageListActivity grid = Robolectric.buildActivity(SelectImageListActivity.class).setup().get();
        assertEquals(64, grid.images.size());
        // Uses >= so files with equal times may appear in any order among themselves, but across
        // all 64 the order must never go up.
        for (int i = 1; i < 64; i++) {
            assertTrue(new File(grid.images.get(i - 1).path).lastModified() >= new File(grid.images.get(i).path).lastModified());
        }
    }

    @Test
    public void emptyGridShowsNoDataAndItsButtonsLeave() {
        // No files in the folder, so the grid shows its no-data view instead of the list.
        SelectImageListActivity grid = Robolectric.buildActivity(SelectImageListActivity.class).setup().get();
        assertEquals(View.VISIBLE, grid.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.rv_listimage).getVisibility());
        click(byText(grid, "My Creation"));
        assertEquals(MyCreationActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        click(grid.findViewById(R.id.ivBack));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void galleryLoadsNewestFirstWithDayHeadersAndReloadsOnFlag() throws Exception {
        photo("a.jpg", now - 10 * DAY);
        photo("b.jpg", now - DAY);
        photo("c.jpg", now);
        // Five items come from the three photos, the clip and the gif; notes.txt is skipped. By
        // time they run c, b, a, clip, gif, which the fragment types at 2–4 follow.
        Files.write(new File(dir, "clip.mp4").toPath(), new byte[]{0, 0, 0, 24});
        Files.write(new File(dir, "notes.txt").toPath(), new byte[]{1});
        new File(dir, "clip.mp4").setLastModified(now - 20 * DAY);
        Files.write(new File(dir, "anim.gif").toPath(), Base64.getDecoder().decode("R0lGODlhAQABAIAAAP8AAAAAACwAAAAAAQABAAACAkQBADs="));
        new File(dir, "anim.gif").setLastModified(now - 30 * DAY);
        ActivityGallery gallery = openAll(5);
        assertTrue(gallery.mediaItems.get(0).path.endsWith("c.jpg"));
        assertEquals(0, gallery.galleryPager.getCurrentItem());
        assertEquals("Today", gallery.titleNameView.getText().toString());
        // The expected time uses now cut to whole seconds, e.g. 12:00:59.700 becomes 12:00:59,
        // matching a modification time stored without milliseconds.
        assertEquals(DateFormat.format("hh:mm a", new Date(now - now % 1000)).toString(), gallery.titleTimeView.getText().toString());
        // A backward swipe on the first page stays at page 0.
        swipe(gallery.galleryPager, false);
        assertEquals(0, gallery.galleryPager.getCurrentItem());
        swipe(gallery.galleryPager, true);
        assertEquals("Yesterday", gallery.titleNameView.getText().toString());
        swipe(gallery.galleryPager, true);
        // Items older than yesterday are titled by day and month.
        assertEquals(DateFormat.format("dd MMMM", new Date(now - 10 * DAY)).toString(), gallery.titleNameView.getText().toString());
        assertEquals(View.VISIBLE, gallery.editLayout.getVisibility());
        // A video page offers no edit, rotate or set as.
        swipe(gallery.galleryPager, true);
        assertEquals(3, gallery.galleryPager.getCurrentItem());
        assertTrue(gallery.mediaItems.get(3).isVideo());
        assertEquals(View.GONE, gallery.editLayout.getVisibility());
        assertEquals(View.GONE, gallery.rotateView.getVisibility());
        assertEquals(View.GONE, gallery.setAsView.getVisibility());
        assertTrue(gallery.fragments.get(2) instanceof PhotoFragment);
        assertTrue(gallery.fragments.get(3) instanceof VideoFragment);
        assertTrue(gallery.fragments.get(4) instanceof GifFragment);

        // Newer than c.jpg, so after the reload it must come first.
        photo("d.jpg", now + 1000);
        // A set flag makes the gallery reload on resume, and the gallery clears it again.
        MyApplication.instance.initialized = true;
        controller.pause().resume();
        idle(100);
        until(() -> gallery.mediaItems.size() == 6);
        assertTrue(gallery.mediaItems.get(0).path.endsWith("d.jpg"));
        assertFalse(MyApplication.instance.initialized);
    }

    @Test
    public void shareAndSetAsHandOnTheCurrentFileAsAContentUri() throws Exception {
        photo("a.jpg", now);
        ActivityGallery gallery = openAll(1);
        click(gallery.shareLayout);
        Intent send = chosen(gallery);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI comes from a file provider whose authority is the package name plus .provider,
        // with the folder under its external_files path.
        assertEquals("content://" + gallery.getPackageName() + ".provider/external_files/iphoneCamera/a.jpg", uri.toString());

        menu(gallery, R.id.tvSetas);
        Intent use = chosen(gallery);
        assertEquals(Intent.ACTION_ATTACH_DATA, use.getAction());
        // Set as hands over the same URI as share, with the JPEG type set explicitly.
        assertEquals(uri, use.getData());
        assertEquals("image/jpeg", use.getType());
    }

    @Test
    public void detailsShowTheCurrentItemAndBackLeavesAfterTheAd() throws Exception {
        File file = photo("a.jpg", now);
        ActivityGallery gallery = openAll(1);
        menu(gallery, R.id.tvDetail);
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        ActivityImageDetails details = Robolectric.buildActivity(ActivityImageDetails.class, intent).setup().get();
        assertEquals(file.getAbsolutePath(), text(details, R.id.tvPathValue));
        assertEquals("40 x 30", text(details, R.id.tvResolutionValue));
        assertEquals("JPG", text(details, R.id.tvTypeValue));
        // Size is printed with two decimals and a Bytes unit; a file this small stays in bytes.
        assertEquals(file.length() + ".00 Bytes", text(details, R.id.tvSizeValue));
        // The compressed bitmap carries no EXIF orientation, so 0 is shown.
        assertEquals("0", text(details, R.id.tvOrientationValue));
        assertEquals(DateFormat.format("MMM dd, yyyy", file.lastModified()).toString(), text(details, R.id.tvDateValue));
        assertEquals(DateFormat.format("hh:mm:ss a", file.lastModified()).toString(), text(details, R.id.tvTimeValue));

        // Changes the admobadstatus key to 2 and preloads an interstitial. Back then shows the ad
        // before leaving, so the screen finishes only after a further second.
        AdsConfig.set("admobadstatus", "2");
        FacebookAdManager.getInstance().loadInterstitial(details);
        idle(100);
        details.onBackPressed();
        assertFalse(details.isFinishing());
        idle(1000);
        assertTrue(details.isFinishing());
    }

    @Test
    public void renameNeedsANameThenMovesTheFileAndItsItem() throws Exception {
        File file = photo("a.jpg", now);
        ActivityGallery gallery = openAll(1);
        menu(gallery, R.id.tvRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etRename);
        // The field is prefilled with the name without its extension, and the extension is kept on
        // save.
        assertEquals("a", name.getText().toString());
        name.setText("");
        dialog.findViewById(R.id.btnOK).performClick();
        // An empty name is refused with a toast, and the dialog stays open for another try.
        assertEquals("Enter file name!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        name.setText("holiday");
        dialog.findViewById(R.id.btnOK).performClick();
        File renamed = new File(dir, "holiday.jpg");
        assertFalse(dialog.isShowing());
        assertFalse(file.exists());
        assertTrue(renamed.exists());
        // The gallery item now points at the renamed file, so later actions act on the new path.
        assertEquals(renamed.getAbsolutePath(), gallery.mediaItems.get(0).path);

        // A name into a folder that is not there: neither the move nor the copy can be made.
        menu(gallery, R.id.tvRename);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRename)).setText("trips/day1");
        dialog.findViewById(R.id.btnOK).performClick();
        assertEquals("Unable to rename this file", ShadowToast.getTextOfLatestToast());
        assertTrue(renamed.exists());
        assertEquals(renamed.getAbsolutePath(), gallery.mediaItems.get(0).path);
    }

    @Test
    public void rotateTurnsTheShownPhotoAndEditOpensTheEditorOnIt() throws Exception {
        File file = photo("a.jpg", now);
        ActivityGallery gallery = openAll(1);
        PhotoFragment page = (PhotoFragment) gallery.fragments.get(0);
        // Rotate needs the decoded photo shown, which arrives through the background load.
        until(() -> page.photoView.getDrawable() != null);
        assertTrue(page.photoView.getDrawable() != null);
        menu(gallery, R.id.tvRotate);
        // Rotate turns the view by 90°; the test checks only the view's rotation.
        assertEquals(90f, page.photoView.getRotation(), 0f);

        click(gallery.editLayout);
        Intent edit = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        // Edit passes the current item's absolute path in SELECTED_PHOTOS, the extra HomeActivity
        // also uses.
        assertEquals(file.getAbsolutePath(), edit.getStringExtra("SELECTED_PHOTOS"));
    }

    /** Asks to delete the current item, answers the dialog, and waits until done holds. */
    private static void delete(ActivityGallery gallery, boolean yes, BooleanSupplier done) throws Exception {
        click(gallery.deleteLayout);
        ShadowDialog.getLatestDialog().findViewById(yes ? R.id.btnYes : R.id.btnNo).performClick();
        // done is checked before each round, so () -> true returns at once without idling.
        until(done);
    }

    @Test
    public void deleteDropsFileRowAndPageAndTheLastOneClosesTheScreen() throws Exception {
        File a = photo("a.jpg", now - 1000);
        File b = photo("b.jpg", now);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, b.getAbsolutePath());
        // A MediaStore row for b.jpg, so deleting it must also remove the row that loadPhotos
        // reads.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        ActivityGallery gallery = openAll(2);
        // Answering No leaves the file; b.jpg is the current page because it is newest.
        delete(gallery, false, () -> true);
        assertTrue(b.exists());

        // Waits for the pager to drop to one page; the screen stays open while one item is left.
        delete(gallery, true, () -> gallery.galleryPager.getChildCount() == 1);
        assertFalse(b.exists());
        assertTrue(PhotoPickerActivity.loadPhotos(gallery).isEmpty());
        assertEquals(1, gallery.mediaItems.size());
        assertFalse(gallery.isFinishing());

        // A file that cannot be deleted keeps its page and says so.
        a.delete();
        delete(gallery, true, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to delete a.jpg", ShadowToast.getTextOfLatestToast());
        assertEquals(1, gallery.mediaItems.size());
        // Recreating the file lets the last delete succeed, and deleting the last item closes the
        // screen.
        photo("a.jpg", now);
        delete(gallery, true, gallery::isFinishing);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void slideshowTurnsEveryThreeAndAHalfSecondsAndBackClosesMenuSlideshowThenScreen() throws Exception {
        photo("a.jpg", now - 2000);
        photo("b.jpg", now - 1000);
        photo("c.jpg", now);
        ActivityGallery gallery = openAll(3);
        menu(gallery, R.id.tvSlideshow);
        assertEquals(View.VISIBLE, gallery.slideShowLayout.getVisibility());
        assertEquals(0, gallery.slideShowPager.getCurrentItem());
        // The menu click already idled 1000 ms, so 2500 more completes the first 3.5 s period and
        // shows page 1.
        idle(2500);
        assertEquals(1, gallery.slideShowPager.getCurrentItem());
        // After 7000 more, 10.5 s in all, the pager shows page 2, the last of three.
        idle(7000);
        assertEquals(2, gallery.slideShowPager.getCurrentItem());
        click(gallery.hideShowLayout);
        assertEquals(View.GONE, gallery.slideShowLayout.getVisibility());
        // Leaving the slideshow moves the gallery pager to the page the slideshow reached.
        assertEquals(2, gallery.galleryPager.getCurrentItem());

        menu(gallery, R.id.tvSlideshow);
        gallery.menuButton.performClick();
        // Back closes an open menu first, then the slideshow, and only then the screen, which
        // finishes after the ad layer's second.
        gallery.onBackPressed();
        assertEquals(View.GONE, gallery.menuListLayout.getVisibility());
        assertEquals(View.VISIBLE, gallery.slideShowLayout.getVisibility());
        gallery.onBackPressed();
        assertEquals(View.GONE, gallery.slideShowLayout.getVisibility());
        assertFalse(gallery.isFinishing());
        gallery.onBackPressed();
        idle(1000);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void mapIsOfferedOnlyForAPhotoWithALocation() throws Exception {
        photo("a.jpg", now - 1000);
        File located = photo("b.jpg", now);
        ExifInterface exif = new ExifInterface(located.getPath());
        // EXIF rationals: 48°30′ is 48.5 north and 2°15′ is 2.25 east, which the map query prints
        // with six decimals.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "48/1,30/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "2/1,15/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.saveAttributes();
        // saveAttributes rewrites the file, so its time is set again to keep b.jpg newest and on
        // page 0.
        located.setLastModified(now);
        ActivityGallery gallery = openAll(2);
        assertEquals(View.VISIBLE, gallery.showOnMapView.getVisibility());
        click(gallery.showOnMapView);
        assertEquals("http://maps.google.com/maps?q=loc:48.500000,2.250000", shadowOf(gallery).getNextStartedActivity().getDataString());

        // Page 1 is a.jpg, which has no location, so the map action is hidden.
        gallery.galleryPager.setCurrentItem(1);
        assertEquals(View.GONE, gallery.showOnMapView.getVisibility());
    }
}
