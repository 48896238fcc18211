/*
 * Displays one remote wallpaper full screen, loaded with Glide from
 * WallpaperConstants.wallpaperBaseUrl plus "/wallpapers/" and the name passed as the image_name
 * extra, and places an AdManager2 banner in its frame. The set, share and save buttons share one
 * WallpaperClickListener, and swipe-to-refresh goes to a SwipeRefreshListener given the same name.
 * shareWallpaper and saveWallpaper both take the bitmap back out of the shown BitmapDrawable and
 * show a non-cancelable progress dialog. Each does its MediaStore insert or file write on a new
 * thread and finishes on the UI thread. onRequestPermissionsResult starts one of them once the
 * matching permission is granted.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import app.widget.loading.LoadingDialog;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.storage.SaveFailureRunnable;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.storage.SaveSuccessRunnable;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.storage.WallpaperSaver;
import ads.banner.AdManager2;
import app.wallpaper.SwipeRefreshListener;
import app.wallpaper.WallpaperClickListener;
import app.wallpaper.WallpaperConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class FullScreenActivity extends Activity {

    /**
     * Created with the activity object, before onCreate runs, and shared by the set, share and
     * save buttons.
     */
    @SuppressLint("WrongConstant")
    public View.OnClickListener actionClickListener = new WallpaperClickListener(this);
    /**
     * Set to this activity in onCreate; loadWallpaper and both progress dialogs use it, so they
     * can only run after onCreate.
     */
    public Context context;
    public ImageView fullScreenImage;
    public LinearLayout optionsLayout;

    /**
     * Holds the dialog of the most recent share or save; the worker threads dismiss it through
     * this field on the UI thread.
     */
    public ProgressDialog progressDialog;
    public SwipeRefreshLayout refreshLayout;
    public ImageView saveButton;
    public ImageView setButton;
    public ImageView shareButton;
    /**
     * Created in onCreate; saveWallpaper reads its preferences and context and hands it to
     * SaveSuccessRunnable or SaveFailureRunnable.
     */
    public WallpaperSaver wallpaperSaver;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        setContentView(R.layout.full_screen_view);


        FrameLayout bannerAdLayout = findViewById(R.id.admobBanner);
        AdManager2.getInstance().showBannerAd(this, bannerAdLayout);


        this.wallpaperSaver = new WallpaperSaver(this);

        this.optionsLayout = (LinearLayout) findViewById(R.id.options_rl);

        this.shareButton = (ImageView) findViewById(R.id.share_rl);
        this.fullScreenImage = (ImageView) findViewById(R.id.imgFullscreen);
        // A missing image_name only shows an error toast; the refresh listener below is still
        // given the null name.
        String wallpaperImageName = getIntent().getStringExtra("image_name");
        if (wallpaperImageName != null) {
            loadWallpaper(wallpaperImageName);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_unknown_error), Toast.LENGTH_LONG).show();
        }

        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this, wallpaperImageName));


        this.setButton = (ImageView) findViewById(R.id.set_tv);
        this.saveButton = (ImageView) findViewById(R.id.save_tv);

        this.setButton.setOnClickListener(this.actionClickListener);
        this.shareButton.setOnClickListener(this.actionClickListener);
        this.saveButton.setOnClickListener(this.actionClickListener);
    }

    /**
     * Shows a fresh LoadingDialog for each call and hides it in whichever Glide callback fires.
     * The options bar is made visible on the first successful load and is never hidden again here.
     */
    public final void loadWallpaper(final String wallpaperName) {
        final LoadingDialog loadingDialog = new LoadingDialog(this.context);
        loadingDialog.showLoading();
        // Drops the finished request first; otherwise Glide hands its result again to the old
        // listener only, and a refresh's dialog is never hidden.
        Glide.with(this.context).clear(this.fullScreenImage);
        // The base URL comes from WallpaperConstants.wallpaperBaseUrl, which the splash sets from the
        // fetched config.
        Glide.with(this.context).load(WallpaperConstants.wallpaperBaseUrl + "/wallpapers/" + wallpaperName).listener(new RequestListener<Drawable>() {
            @Override
            @SuppressLint("WrongConstant")
            public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean isFirstResource) {
                loadingDialog.hideLoading();
                Toast.makeText(FullScreenActivity.this.context, glideException.toString(), Toast.LENGTH_LONG).show();
                // Returning false in both callbacks leaves Glide's usual handling in place, so a
                // ready drawable is still set into fullScreenImage.
                return false;
            }

            @Override
            @SuppressLint("WrongConstant")
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingDialog.hideLoading();
                // Share, set and save are offered only once an image has loaded, since they read
                // the bitmap back out of fullScreenImage.
                FullScreenActivity.this.optionsLayout.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(this.fullScreenImage);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 100 is for saving and 300 for sharing. An empty
        // result array means the request was
        // cancelled.
        if (requestCode == 100) {
            // Only grantResults[0] is checked. For code 100, a grant saves and a denial shows a
            // toast; control then reaches the 300 check below and returns there.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Until you grant the permission, we can't save wallpaper", Toast.LENGTH_SHORT).show();
            } else {
                saveWallpaper();
            }
        }
        if (requestCode != 300) {
            return;
        }
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Until you grant the permission, we can't share wallpaper", Toast.LENGTH_SHORT).show();
        } else {
            shareWallpaper();
        }
    }

    /**
     * Takes the bitmap from the drawable the view shows now, which is the loaded wallpaper only
     * after onResourceReady. If the view or bitmap is null, nothing happens and no dialog appears.
     */
    public void shareWallpaper() {
        if (this.fullScreenImage != null) {
            final Bitmap wallpaper = ((BitmapDrawable) this.fullScreenImage.getDrawable()).getBitmap();
            if (wallpaper != null) {
                this.progressDialog = new ProgressDialog(this.context);
                this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progressDialog.setTitle("Sharing Wallpaper");
                this.progressDialog.setMessage("Please Wait...");
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                // The MediaStore insert runs on a plain background thread, and every dialog and
                // intent call goes back through runOnUiThread, because views may only be touched
                // on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        wallpaper.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
                        try {
                            // insertImage stores the bitmap as a new gallery image and returns its
                            // content URI as text, which the share intent carries as EXTRA_STREAM.
                            final Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(FullScreenActivity.this.getContentResolver(), wallpaper, "Title", null));
                            FullScreenActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setType("image/jpeg");
                                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                                    FullScreenActivity.this.startActivity(Intent.createChooser(share, "Select"));
                                    // The dialog closes only after the chooser has been started.
                                    FullScreenActivity.this.progressDialog.dismiss();
                                }
                            });
                        } catch (Exception e) {
                            // A failed insert (no entry, or an error) closes the dialog and says so.
                            FullScreenActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    FullScreenActivity.this.progressDialog.dismiss();
                                    Toast.makeText(FullScreenActivity.this, getString(R.string.msg_unknown_error), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Same flow as shareWallpaper, but the bitmap is written as a JPEG file into a folder under
     * the public Pictures directory.
     */
    public void saveWallpaper() {
        if (this.fullScreenImage != null) {
            final Bitmap wallpaper = ((BitmapDrawable) this.fullScreenImage.getDrawable()).getBitmap();
            if (wallpaper != null) {
                this.progressDialog = new ProgressDialog(this.context);
                this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progressDialog.setTitle("Downloading Wallpaper");
                this.progressDialog.setMessage("Please Wait...");
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The folder name is read from the saver's preferences under gallery_name,
                        // with a fixed default when the key is unset.
                        WallpaperSaver saver = FullScreenActivity.this.wallpaperSaver;
                        // Gallery folder name comes from the saved preferences
                        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                saver.preferenceManager.prefs.getString("gallery_name", "Iphone14_Wallpapers"));
                        // The mkdirs result is not checked; a folder that cannot be made makes
                        // FileOutputStream throw, which lands in the catch below.
                        directory.mkdirs();
                        // The name is random in 0–9999, for example Wallpaper-42.jpg. A number
                        // already taken is drawn again, so an earlier file is never replaced.
                        int number = new Random().nextInt(10000);
                        File imageFile = new File(directory, "Wallpaper-" + number + ".jpg");
                        while (imageFile.exists()) {
                            imageFile = new File(directory, "Wallpaper-" + new Random().nextInt(10000) + ".jpg");
                        }
                        // Written at JPEG quality 90 and closed by try-with-resources. Success
                        // queues SaveSuccessRunnable with the file, and any exception queues
                        // SaveFailureRunnable, both through the saver's context activity.
                        try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                            wallpaper.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                            stream.flush();
                            ((Activity) saver.context).runOnUiThread(new SaveSuccessRunnable(saver, imageFile));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((Activity) saver.context).runOnUiThread(new SaveFailureRunnable(saver));
                        }
                        // Posted after the success or failure runnable, and runOnUiThread keeps
                        // that order on the main thread, so the dialog closes only after the
                        // result has been handled.
                        FullScreenActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullScreenActivity.this.progressDialog.dismiss();
                            }
                        });
                    }
                }).start();
            }
        }
    }
}
