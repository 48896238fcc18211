/*
 * Shows one wallpaper image whose drawable resource id arrives as the POSITION extra, and lets the
 * user share it, save it or set it as the system wallpaper. Share and download read the bitmap
 * back out of the ImageView's BitmapDrawable: sharing inserts it into MediaStore and opens a
 * chooser, and download calls saveBitmapToDownloads to write a timestamped JPEG. The set button is
 * wired to WallpaperStartTaskClickListener. WallpaperApplyTask applies the bitmap through
 * WallpaperManager behind a progress dialog and then shows an AdManager2 interstitial. Back
 * presses also pass through an AdManager2 interstitial first.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import ads.banner.AdManager2;
import app.gallery.WallpaperBackClickListener;
import app.gallery.WallpaperSetSuccessListener;
import app.gallery.WallpaperStartTaskClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WallpaperSetActivity extends AppCompatActivity {
    public ImageView downloadButton;
    /**
     * Holds a drawable resource id rather than an index, since it goes straight to
     * setImageResource; getInt reads 0 when the POSITION key is absent.
     */
    public int position;
    public ImageView setWallpaperButton;
    public ImageView shareButton;
    public ImageView wallpaperImage;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_set);
        findViewById(R.id.ivBack).setOnClickListener(new WallpaperBackClickListener(this));
        this.wallpaperImage = (ImageView) findViewById(R.id.imgview);
        this.position = getIntent().getExtras().getInt("POSITION");
        this.shareButton = (ImageView) findViewById(R.id.btn_share);
        this.downloadButton = (ImageView) findViewById(R.id.btn_download);
        this.setWallpaperButton = (ImageView) findViewById(R.id.btn_setwallpaper);
        this.wallpaperImage.setImageResource(this.position);
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ContentResolver contentResolver = WallpaperSetActivity.this.getContentResolver();
                    // This assumes the view holds a BitmapDrawable. Any failure in this handler is
                    // reported with a toast.
                    Bitmap bitmap = ((BitmapDrawable) WallpaperSetActivity.this.wallpaperImage.getDrawable()).getBitmap();
                    // insertImage saves the bitmap as a new MediaStore image and returns its
                    // content URI as text; that URI is what the chooser's target receives.
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, bitmap, "title", null));
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/png");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    WallpaperSetActivity.this.startActivity(Intent.createChooser(share, "Share Wallpaper"));
                } catch (Exception e) {
                    Toast.makeText(WallpaperSetActivity.this, R.string.msg_unknown_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                try {
                    WallpaperSetActivity.saveBitmapToDownloads(WallpaperSetActivity.this, ((BitmapDrawable) WallpaperSetActivity.this.wallpaperImage.getDrawable()).getBitmap());
                    // A failed write throws out of saveBitmapToDownloads, so the toast shows only
                    // for a saved file.
                    Toast.makeText(WallpaperSetActivity.this, "Download Wallpaper Successfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(WallpaperSetActivity.this, R.string.msg_unknown_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.setWallpaperButton.setOnClickListener(new WallpaperStartTaskClickListener(this));
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a fixed folder under the public Downloads
     * directory. The mkdirs result is not checked, so a folder that cannot be made shows up as the
     * FileOutputStream exception, which is thrown to the caller.
     */
    public static void saveBitmapToDownloads(WallpaperSetActivity context, Bitmap bitmap) throws IOException {

        String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

        File file = new File(imagesDir + "/iPhone Keyboard Wallpaper");
        file.mkdirs();

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // The timestamp has one-second resolution, so two saves in the same second share a name;
        // the existing file is then deleted and written again.
        File imageFile = new File(file, "iPhoneWallpaper" + timeStamp + ".jpg");

        if (imageFile.exists()) {
            imageFile.delete();
        }
        // try-with-resources closes the stream even when compress or flush throws, and the
        // exception still reaches the caller.
        try (OutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        }

    }


    /**
     * Applies the shown bitmap as the system wallpaper off the main thread. As an inner class it
     * reads wallpaperImage from the enclosing activity, and when done it passes itself to
     * WallpaperSetSuccessListener.
     */
    public class WallpaperApplyTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        public WallpaperSetActivity activity = WallpaperSetActivity.this;

        public WallpaperApplyTask() {
        }

        @Override
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(WallpaperSetActivity.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            this.progressDialog.setMessage("Please wait...");
            // Not cancelable, so the dialog stays until onPostExecute dismisses it.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Both catches only print the trace, so a failed cast or setBitmap still returns
            // normally and onPostExecute runs just as after a success.
            try {
                WallpaperSetActivity activity = WallpaperSetActivity.this;
                Bitmap bitmap = ((BitmapDrawable) activity.wallpaperImage.getDrawable()).getBitmap();
                try {
                    WallpaperManager.getInstance(activity).setBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void aVoid) {
            this.progressDialog.dismiss();
            // The dialog is dismissed before the interstitial, and WallpaperSetSuccessListener,
            // built on this task, is handed to AdManager2 as the interstitial's callback.
            AdManager2.getInstance().showInterstitial(WallpaperSetActivity.this, new WallpaperSetSuccessListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only inside the callback, so the activity does not go back
        // until AdManager2 invokes it; result is not read.
        AdManager2.getInstance().showBackInterstitial(this, result -> {
            super.onBackPressed();
        });
    }
}
