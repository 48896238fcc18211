/*
 * Home screen whose buttons each show an interstitial ad through AdManager2 before running a
 * callback: picking a photo to edit, opening saved creations, picking images, or taking a photo.
 * Taking a photo creates a fresh ImageCaptureManager and launches the camera with request code 11.
 * onActivityResult then reads the captured file's path from that same manager and passes it to
 * EditImageActivity under "SELECTED_PHOTOS". The captureManager field is what carries the capture
 * across that round trip. A popup menu offers policy, rating and sharing links. Back shows a
 * back-press ad and then returns to MainActivity.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.BaseActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.utils.ImageCaptureManager;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.utils.PermissionsUtils;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainActivity;

import ads.banner.AdManager2;
import activity.listeners.HomePhotoPickCallback;
import activity.listeners.HomeMyCreationCallback;
import activity.listeners.HomePickImageCallback;

import java.io.IOException;

public class HomeActivity extends BaseActivity {
    /**
     * Created in onCreate and replaced for each capture, so its current photo path always belongs
     * to the most recent camera launch.
     */
    private ImageCaptureManager captureManager;
    /**
     * Launches a capture with request code 1. An IOException from preparing the output file is
     * only logged, and a missing camera app is ignored silently.
     */
    private void openCamera() {
        try {
            final Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException ignored) {
        }
    }
    /**
     * Checks the image-read permission for this Android version: READ_MEDIA_IMAGES on API 33 and
     * later, READ_EXTERNAL_STORAGE below that.
     */
    public boolean checkWriteStoragePermission() {
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        int READ_STORAGE_PERMISSION_REQUEST_CODE = 123;
        if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {
            // Without permission to read images, request it
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    READ_STORAGE_PERMISSION_REQUEST_CODE);
            // The request runs asynchronously, so false only means "not granted yet"; the user's
            // answer arrives later with request code 123.
            return false;
        }
        return true;
    }
    /**
     * Shows an interstitial; HomePickImageCallback runs once the ad step finishes.
     */
    public void collagemakerclick(View view) {
        AdManager2.getInstance().showInterstitial(this, new HomePickImageCallback(this));

    }

    /**
     * Dispatches the popup entries by id. It returns false for every item, so the click is never
     * reported as consumed.
     */
    public boolean onPopupMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.privacy_policy) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/photo-editor.html")));
            } catch (Exception e) {
            }

        } else if (itemId == R.id.rate_us) {
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            // Builds the store listing link from this app's own package name, so renaming the
            // package changes the target.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));

        } else if (itemId == R.id.share_friend) {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app and share your friends : https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("text/plain");
            startActivity(intent);
        }
        // Returns false whichever item was chosen.
        return false;
    }

    public void mycreationclick(View view) {
        AdManager2.getInstance().showInterstitial(this, new HomeMyCreationCallback(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results go to super. A successful result
        // with any request code other than 11 is neither handled here nor passed to super.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == 11) {
            // Request code 11 comes only from takephotoclick. The field can be
            // null if the activity was recreated while the camera app ran, so a manager is built
            // here to avoid a null dereference.
            if (this.captureManager == null) {
                this.captureManager = new ImageCaptureManager(this);
            }
            Intent editIntent = new Intent(getApplicationContext(), EditImageActivity.class);
            editIntent.putExtra("SELECTED_PHOTOS", this.captureManager.getCurrentPhotoPath());
            startActivity(editIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // The callback first finishes this activity through the default back behaviour, then
        // starts MainActivity, so back leads to the camera screen rather than closing the app.
        AdManager2.getInstance().showBackInterstitial(this, result -> {
            HomeActivity.super.onBackPressed();
            startActivity(new Intent(HomeActivity.this, MainActivity.class));
        });
    }
    @RequiresApi(api = Build.VERSION_CODES.BASE)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the no-action-bar theme is in place before any view is
        // inflated.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        makeFullScreen();
        setContentView(R.layout.activity_main_two);
        FrameLayout adContainerView=findViewById(R.id.admobNativeLarge);
        AdManager2.getInstance().showNativeBannerAd(this, adContainerView);
        // The result is ignored: onCreate carries on while the permission dialog is still pending.
        checkWriteStoragePermission();
        // Gives onActivityResult and the capture methods a manager from the start, even before any
        // photo is taken.
        this.captureManager = new ImageCaptureManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void photoeditorclick(View view) {

        AdManager2.getInstance().showInterstitial(this, new HomePhotoPickCallback(this));

    }

    /**
     * Inflates main_menu into a popup anchored on the tapped view and routes item clicks to
     * onPopupMenuItemClick.
     */
    public void popupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        new SupportMenuInflater(this).inflate(R.menu.main_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return onPopupMenuItemClick(menuItem);
            }
        });
        popupMenu.show();
    }

    public void takephotoclick(View view) {
        // The capture starts only after the ad callback, and only when the camera permission check
        // passes; otherwise the tap does nothing.
        AdManager2.getInstance().showInterstitial(this, result -> {
            try {
                // Checking camera permission
                if (PermissionsUtils.checkCameraPermission(HomeActivity.this)) {
                    // A new manager is built for each capture so its photo path matches the file
                    // this camera launch writes. Request code 11 is the one onActivityResult
                    // handles.
                    captureManager = new ImageCaptureManager(HomeActivity.this);
                    startActivityForResult(captureManager.dispatchTakePictureIntent(), 11);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException ignored) {
            }
        });
    }
}
