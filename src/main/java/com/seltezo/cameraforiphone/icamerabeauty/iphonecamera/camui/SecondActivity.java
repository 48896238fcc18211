/*
 * A feature menu: most click methods show an interstitial and pass a launcher listener as its
 * callback, while moreappclick uses the back-interstitial variant. onActivityResult turns a
 * successful result with request code 1 into a start of EditImageActivity with the captured photo
 * path. onCreate shows the same update check and text as MainActivity, with different listener
 * classes on its buttons.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.EditImageActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.utils.ImageCaptureManager;

import ads.banner.AdManager2;
import app.gallery.AdvancedCameraLauncher;
import app.gallery.CancelDialogListener;
import app.gallery.CameraCaptureLauncher;
import app.gallery.MoreAppLauncher;
import app.gallery.OpenWallpaperListener;
import app.gallery.PhotoPickerLauncher;
import app.gallery.PickImageListener;
import app.gallery.RateAppDialogListener;
import app.gallery.SelectImageListLauncher;

public class SecondActivity extends AppCompatActivity {
    /**
     * Built lazily in onActivityResult when still null. Its getCurrentPhotoPath supplies the path
     * passed to the edit screen.
     */
    public ImageCaptureManager captureManager;

    public void collagemakerclick(View view) {
        AdManager2.getInstance().showInterstitial(SecondActivity.this, new PickImageListener(this));
    }

    public void hdcameraclick(View view) {
        AdManager2.getInstance().showInterstitial(SecondActivity.this, new AdvancedCameraLauncher(this));
    }

    public void moreappclick(View view) {
        AdManager2.getInstance().showBackInterstitial(this, new MoreAppLauncher(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK goes only to the base class. A successful request code
        // 1 is handled as a camera capture.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1) {
            // A new manager is made when none exists, so getCurrentPhotoPath below always has an
            // object to call.
            if (this.captureManager == null) {
                this.captureManager = new ImageCaptureManager(this);
            }
            new Handler().post(new Runnable() {
                @Override
                public final void run() {

                }
            });
            Intent editIntent = new Intent(getApplicationContext(), EditImageActivity.class);
            // The path is passed as one String extra under SELECTED_PHOTOS, so EditImageActivity
            // must read that key as a String.
            editIntent.putExtra("SELECTED_PHOTOS", this.captureManager.getCurrentPhotoPath());
            startActivity(editIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // Calling super from the callback runs the platform back behaviour once the interstitial
        // flow calls back.
        AdManager2.getInstance().showBackInterstitial(this, result -> SecondActivity.super.onBackPressed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        // MainActivity runs the same check, so a user who reaches this screen from there sees the
        // prompt a second time while the version differs.
        if (!MyApplication.instance.getAdsData().getApp_version().equals("1.1.19")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage("Update Available, please update for bug free and use new functionality.");
            builder.setCancelable(false);
            builder.setPositiveButton("Update", new RateAppDialogListener(this));
            builder.setNegativeButton("Cancel", new CancelDialogListener(this));
            builder.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void photoeditorclick(View view) {
        AdManager2.getInstance().showInterstitial(SecondActivity.this, new PhotoPickerLauncher(this));
    }

    public void smartgallaryclick(View view) {
        AdManager2.getInstance().showInterstitial(SecondActivity.this, new SelectImageListLauncher(this));
    }

    public void takephotoclick(View view) {
        AdManager2.getInstance().showInterstitial(SecondActivity.this, new CameraCaptureLauncher(this));
    }

    public void wallpaperclick(View view) {
        AdManager2.getInstance().showInterstitial(SecondActivity.this, new OpenWallpaperListener(this));
    }
}
