/*
 * Exercises the editor's screens under Robolectric with native graphics, so JPEGs are really
 * encoded and decoded and saved pixels can be checked. Each test starts from the full ad config
 * with image-read permission granted. Source photos are small solid-colour JPEGs in the cache dir,
 * registered in a media-store provider, and results are read back from the Downloads folder that
 * saved() lists. Navigation is always checked through next(), which waits out the ad layer's
 * delays before reading the started intent.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.banner.AdsConfig;
import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.PhotoPickerActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.puzzle.photopicker.activity.PickImageActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.GalleryTest;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainScreensTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import media.MediaStoreProvider;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    @Before
    public void setUp() throws Exception {
        // With no pairs, set stores the unchanged config and resets the ad singletons, so ad state
        // does not leak between tests.
        AdsConfig.set();
        // withoutImagePermissionCollageNeitherOpensNorSaves denies this permission again for its
        // own case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Idles the main looper past the ad layer's delays and returns the activity started meanwhile. */
    private static Intent next(Activity activity) {
        // Three simulated seconds cover the ad delays. If nothing was started, null is returned,
        // which collagePickerKeepsBetweenMinAndMax checks for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A small real JPEG file (40x30, one colour). */
    private static String jpeg(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The 40-pixel width is what later tests check in saved and previewed bitmaps.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** The device's images, newest first: the media scanner added them oldest first. */
    private static void deviceImages(String... paths) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Inserted last to first with DATE_ADDED = paths.length - i, so paths[0] gets the largest
        // value. For three paths, paths[2], paths[1] and paths[0] get 1, 2 and 3, and a
        // newest-first listing returns them in the order given.
        for (int i = paths.length - 1; i >= 0; i--) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, paths[i]);
            values.put(MediaStore.Images.Media.DATE_ADDED, paths.length - i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** The files in My Creation's folder. */
    private static File[] saved() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iCameraPhotoEditorAndMaker/EditedPhotos").listFiles();
        // listFiles returns null while the folder does not exist; an empty array lets callers
        // compare lengths directly.
        return files == null ? new File[0] : files;
    }

    private static void confirm() {
        // Presses the positive button of the newest alert dialog, then idles so the save and its
        // toast complete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // Button order under the native ad's parent: 0 opens the menu, 1 the single-photo picker,
        // 2 the collage picker with a maximum of 9, and 3 My Creation.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup ad = home.findViewById(R.id.admobNativeLarge);
        // The large native ad slot must be filled during setup.
        assertTrue(ad.getChildCount() > 0);
        ViewGroup buttons = (ViewGroup) ad.getParent();
        buttons.getChildAt(1).performClick();
        assertEquals(PhotoPickerActivity.class.getName(), next(home).getComponent().getClassName());
        buttons.getChildAt(2).performClick();
        Intent collage = next(home);
        assertEquals(PickImageActivity.class.getName(), collage.getComponent().getClassName());
        assertEquals(9, collage.getIntExtra("KEY_LIMIT_MAX_IMAGE", 0));
        buttons.getChildAt(3).performClick();
        assertEquals(MyCreationActivity.class.getName(), next(home).getComponent().getClassName());

        buttons.getChildAt(0).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Privacy policy and rate-us must open ACTION_VIEW links containing these parts. Share,
        // the null entry, must send ACTION_SEND text containing the package name.
        String[] opens = {"privacy-policy", "details?id=" + home.getPackageName(), null};
        int[] items = {R.id.privacy_policy, R.id.rate_us, R.id.share_friend};
        for (int i = 0; i < 3; i++) {
            // The popup's item listener is called directly with each menu item instead of clicking
            // the shown menu.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(items[i]));
            Intent intent = next(home);
            assertEquals(opens[i] == null ? Intent.ACTION_SEND : Intent.ACTION_VIEW, intent.getAction());
            assertTrue(opens[i] == null ? intent.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()) : intent.getDataString().contains(opens[i]));
        }

        // Back from home starts MainActivity and finishes home.
        home.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void pickOnePhotoThenEditAndSave() throws Exception {
        // Fifteen red photos and one blue at paths[14], the oldest, so blue lands last in the
        // grid.
        String red = jpeg("red.jpg", Color.RED), blue = jpeg("blue.jpg", Color.BLUE);
        String[] paths = new String[15];
        Arrays.fill(paths, red);
        paths[14] = blue;
        deviceImages(paths);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        ViewGroup grid = picker.findViewById(R.id.grid_editor);
        assertEquals(15, grid.getChildCount());
        // The oldest photo sits below the screen: drag the grid up, then tap it where it now shows.
        View last = grid.getChildAt(14), screen = picker.getWindow().getDecorView();
        // The last tile's bottom is below the grid's visible height, so it must be scrolled into
        // view before it can be tapped.
        assertTrue(last.getBottom() > grid.getHeight());
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        float x = at[0] + last.getLeft() + last.getWidth() / 2f;
        // Drags upward from 10 px above the grid's bottom to 10 px below its top, in window
        // coordinates built from the grid's position and the tile's centre x.
        GalleryTest.drag(screen, x, at[1] + grid.getHeight() - 10, x, at[1] + 10);
        // The scroll stops where the last tile's bottom meets the grid's bottom. For example, a
        // tile bottom of 2000 with a grid height of 1500 gives scrollY 500.
        assertEquals(last.getBottom() - grid.getHeight(), grid.getScrollY());
        float y = at[1] + last.getTop() - grid.getScrollY() + last.getHeight() / 2f;
        // A drag whose start and end match acts as a tap at the tile's on-screen centre, with the
        // scroll subtracted from its top.
        GalleryTest.drag(screen, x, y, x, y);
        Intent edit = next(picker);
        // Only the blue photo's path goes to the editor as SELECTED_PHOTOS.
        assertEquals(blue, edit.getStringExtra("SELECTED_PHOTOS"));

        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
        // Save asks for confirmation first, and confirm() accepts it.
        editor.findViewById(R.id.save_editor).performClick();
        confirm();
        assertEquals("Saved to My Creation", ShadowToast.getTextOfLatestToast());
        File[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        // The saved JPEG keeps the 40-pixel width, and its centre pixel (20,15) must stay mostly
        // blue within JPEG colour error.
        Bitmap bitmap = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(40, bitmap.getWidth());
        int pixel = bitmap.getPixel(20, 15);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
    }

    /** The collage picker over these device images, with at least 2 and at most max to pick. */
    private PickImageActivity collagePicker(String[] paths, int max) {
        deviceImages(paths);
        // The minimum is fixed at 2 for every caller; only the maximum varies.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), PickImageActivity.class)
                .putExtra("KEY_LIMIT_MAX_IMAGE", max).putExtra("KEY_LIMIT_MIN_IMAGE", 2);
        return Robolectric.buildActivity(PickImageActivity.class, pick).setup().get();
    }

    @Test
    public void collagePickThenSave() throws Exception {
        String[] paths = {jpeg("a.jpg", Color.RED), jpeg("b.jpg", Color.GREEN), jpeg("c.jpg", Color.BLUE)};
        PickImageActivity picker = collagePicker(paths, 9);
        ViewGroup grid = picker.findViewById(R.id.grid_editor);
        // Tapping the three tiles in grid order must pass the paths to PuzzleViewActivity in that
        // same order.
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
        }
        picker.findViewById(R.id.done_editor).performClick();
        Intent puzzle = next(picker);
        assertEquals(PuzzleViewActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals(Arrays.asList(paths), puzzle.getStringArrayListExtra("KEY_DATA_RESULT"));

        PuzzleViewActivity collage = Robolectric.buildActivity(PuzzleViewActivity.class, puzzle).setup().get();
        // Three photos lay out as two rows in collageView.
        assertEquals(2, collage.collageView.getChildCount());
        collage.findViewById(R.id.save_editor).performClick();
        confirm();
        File[] files = saved();
        assertEquals(1, files.length);
        Bitmap bitmap = BitmapFactory.decodeFile(files[0].getPath());
        // The saved image has the collage view's exact size, so the file is a drawing of that
        // view.
        assertEquals(collage.collageView.getWidth(), bitmap.getWidth());
        assertEquals(collage.collageView.getHeight(), bitmap.getHeight());
        // The drawn view: red and green photos in the top row, blue below.
        int[] expected = {Color.RED, Color.GREEN, Color.BLUE};
        // Sample points in quarters of the bitmap: (1/4,1/4) red, (3/4,1/4) green and (1/2,3/4)
        // blue. A 1000x800 bitmap gives (250,200), (750,200) and (500,600).
        int[][] at = {{1, 1}, {3, 1}, {2, 3}};
        for (int i = 0; i < 3; i++) {
            int pixel = bitmap.getPixel(bitmap.getWidth() * at[i][0] / 4, bitmap.getHeight() * at[i][1] / 4);
            // Allows a summed channel difference below 60 for JPEG and scaling error.
            assertTrue(Math.abs(Color.red(pixel) - Color.red(expected[i])) + Math.abs(Color.green(pixel) - Color.green(expected[i])) + Math.abs(Color.blue(pixel) - Color.blue(expected[i])) < 60);
        }
    }

    @Test
    public void collagePickerKeepsBetweenMinAndMax() throws Exception {
        String[] paths = {jpeg("a.jpg", Color.RED), jpeg("b.jpg", Color.GREEN), jpeg("c.jpg", Color.BLUE)};
        // With a maximum of 2: done after one pick shows the minimum toast and starts nothing, and
        // a third pick is refused with the maximum toast.
        PickImageActivity picker = collagePicker(paths, 2);
        ViewGroup grid = picker.findViewById(R.id.grid_editor);
        grid.getChildAt(0).performClick();
        picker.findViewById(R.id.done_editor).performClick();
        assertEquals("Select at least 2 photos", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(picker));
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        assertEquals("You can select up to 2 photos", ShadowToast.getTextOfLatestToast());
        // Tapping a selected tile unselects it, leaving b and c, which done then passes in grid
        // order.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        picker.findViewById(R.id.done_editor).performClick();
        assertEquals(Arrays.asList(paths[1], paths[2]), next(picker).getStringArrayListExtra("KEY_DATA_RESULT"));

        // Five photos or more go three to a row.
        Intent five = new Intent(picker, PuzzleViewActivity.class).putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(Arrays.asList(paths[0], paths[1], paths[2], paths[0], paths[1])));
        PuzzleViewActivity collage = Robolectric.buildActivity(PuzzleViewActivity.class, five).setup().get();
        assertEquals(2, collage.collageView.getChildCount());
        // The first row of five holds three photos.
        assertEquals(3, ((ViewGroup) collage.collageView.getChildAt(0)).getChildCount());
    }

    @Test
    public void myCreationListsPreviewsAndDeletes() throws Exception {
        // An empty or missing folder shows the no-album layout and hides the list.
        MyCreationActivity empty = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.notalbum_lay.getVisibility());
        assertEquals(View.GONE, empty.recyclerdisplaySelectedimg.getVisibility());

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iCameraPhotoEditorAndMaker/EditedPhotos");
        folder.mkdirs();
        // Files are written in the cache and moved into the folder. Only the .jpg and .jpeg files
        // become rows, so three.png is never listed and survives the deletes.
        for (String name : new String[]{"one.jpg", "two.jpeg", "three.png"}) {
            new File(jpeg(name, Color.RED)).renameTo(new File(folder, name));
        }
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        ViewGroup rows = list.recyclerdisplaySelectedimg;
        assertEquals(2, rows.getChildCount());
        assertEquals(View.GONE, list.notalbum_lay.getVisibility());
        // The adapter's first path is the one the first row must open in the preview.
        String first = list.adapter_selectedImages.selected_images_array.get(0);
        rows.getChildAt(0).performClick();
        Intent preview = next(list);
        assertEquals(first, preview.getStringExtra("path"));
        PreviewActivity shown = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        // The preview decodes the full 40-pixel-wide image.
        assertEquals(40, ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.image_editor)).getDrawable()).getBitmap().getWidth());

        // Each pass deletes the current first row through the "Yes" dialog; left is the row count
        // expected afterwards, first 1 and then 0.
        for (int left = 1; left >= 0; left--) {
            rows.getChildAt(0).findViewById(R.id.imgdisplayingdelete).performClick();
            MainScreensTest.press(ShadowDialog.getLatestDialog(), "Yes");
            assertEquals(left, rows.getChildCount());
            assertEquals("Deleted Successfully.", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(Arrays.asList("three.png"), Arrays.asList(folder.list()));
        // Removing the last row brings the no-album layout back.
        assertEquals(View.VISIBLE, list.notalbum_lay.getVisibility());
    }

    @Test
    public void withoutImagePermissionCollageNeitherOpensNorSaves() throws Exception {
        // Once the permission is denied, the collage button must request it instead of opening the
        // picker. The loop drains the started intents, and each one must be the permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.admobNativeLarge).getParent()).getChildAt(2).performClick();
        for (Intent started; (started = next(home)) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        }
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        Intent intent = new Intent(home, PuzzleViewActivity.class).putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(Arrays.asList(jpeg("a.jpg", Color.RED), jpeg("b.jpg", Color.BLUE))));
        PuzzleViewActivity collage = Robolectric.buildActivity(PuzzleViewActivity.class, intent).setup().get();
        collage.findViewById(R.id.save_editor).performClick();
        // Saving a collage without the permission shows no confirmation dialog and writes no file.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, saved().length);
    }
}
