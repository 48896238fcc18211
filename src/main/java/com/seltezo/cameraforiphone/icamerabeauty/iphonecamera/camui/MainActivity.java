/*
 * Acts as the home screen. On create it may show a non-cancelable update prompt and then requests
 * runtime permissions. When the first three of those are granted, it makes sure an "iphoneCamera"
 * folder exists. The methods that take a View share the store link, open the store, open a policy
 * page, start SecondActivity or show an interstitial with a listener callback. Back press sets
 * AppOpenManager.isExiting and shows an exit dialog whose buttons are listeners from another
 * package.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.AppOpenManager;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.utils.PermissionsUtils;

import ads.banner.AdManager2;
import app.gallery.DialogCancelListener;
import app.gallery.DialogConfirmListener;
import app.gallery.DialogDismissListener;
import app.gallery.ExitDialogConfirmListener;
import app.gallery.OpenHomeListener;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    /**
     * Sends a plain-text share of the app's store link, with the app name as subject, through a
     * chooser. Any exception is swallowed, so a failure leaves the tap with no visible effect.
     */
    public void Sharepolicy(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception unused) {

        }
    }

    public void openPlayStore() {
        // The link is built from the runtime package name, so it follows whichever application id
        // the build uses.
        String packageName = getPackageName();
        try {
            // If nothing can handle the link,
            // the exception is swallowed and nothing happens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException unused) {

        }
    }

    /**
     * The set depends on API level: from 33 it asks for media-image read, camera, vibrate and
     * location; below 33 it asks for camera, storage write, location and vibrate. Request code 123
     * must match the check in onRequestPermissionsResult. The result arrives asynchronously, so
     * this always returns false and the value says nothing about the outcome.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi
    public final boolean askPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.VIBRATE, Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.VIBRATE};
        }
        ActivityCompat.requestPermissions(this, permissions, 123);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The flag is set as soon as back is pressed, before the user has picked Yes or No.
        AppOpenManager.isExiting = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_exit, null);
        // Texts set below replace whatever the inflated layout holds.
        TextView messageView = (TextView) dialogView.findViewById(R.id.txt);
        TextView noTextView = (TextView) dialogView.findViewById(R.id.txtNo);
        TextView yesTextView = (TextView) dialogView.findViewById(R.id.txtYes);
        messageView.setText("Are you sure you want to Exit app ?");
        yesTextView.setText("Yes");
        noTextView.setText("No");
        RelativeLayout noButton = (RelativeLayout) dialogView.findViewById(R.id.no);
        RelativeLayout yesButton = (RelativeLayout) dialogView.findViewById(R.id.yes);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // Only outside taps are blocked. The dialog stays cancelable, so the back key can still
        // close it.
        dialog.setCanceledOnTouchOutside(false);
        yesButton.setOnClickListener(new ExitDialogConfirmListener(this, dialog));
        noButton.setOnClickListener(new DialogDismissListener(this, dialog));
        try {
            // The transparent background means only the inflated layout is visible. If
            // show() throws, the error is only logged and no dialog appears.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSharedPreferences("PREF_PROFILE", MODE_PRIVATE).getBoolean("ISAGREE", false);
        // Any app_version from the ads config other than the string compared here shows a
        // non-cancelable update prompt. The permission request below still runs right after,
        // whether or not the prompt is shown.
        if (!MyApplication.instance.getAdsData().getApp_version().equals("1.1.19")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage("Update Available, please update for bug free and use new functionality.");
            builder.setCancelable(false);
            builder.setPositiveButton("Update", new DialogConfirmListener(this));
            builder.setNegativeButton("Cancel", new DialogCancelListener(this));
            builder.show();
        }
        askPermissions();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all
            // of the first three results are granted; for example, one denial gives -1. Which
            // permissions those three are depends on the array askPermissions chose for the API
            // level.
            if (grantResults.length > 0 && grantResults[0] + grantResults[1] + grantResults[2] == 0) {
                try {
                    // An unmounted state only raises a toast; the folder creation below still
                    // runs.
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
                    }
                    File file;
                    // From API 30 the folder goes in the app-specific external files directory,
                    // and below that at the root of shared external storage.
                    // SelectImageListActivity.loadImages builds the same two paths, so the two
                    // places must change together.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        file = new File(getExternalFilesDir("") + File.separator + "iphoneCamera");
                    } else {
                        file = new File(Environment.getExternalStorageDirectory() + File.separator + "iphoneCamera");
                    }
                    // Exceptions in this block are swallowed. If the folder is never made,
                    // SelectImageListActivity finds no files and shows its empty state.
                    if (!file.exists()) {
                        file.mkdir();
                        file.mkdirs();
                    }
                } catch (Exception unused) {
                }
            } else {
                // Reached on any denial among the first three results and on an empty result
                // array.
                Toast.makeText(this, "Permissions denied.", Toast.LENGTH_SHORT).show();
                PermissionsUtils.checkWriteStoragePermission(this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void photoeditor(View view) {
        // OpenHomeListener is handed to the interstitial call as its callback. What opens next is
        // decided in that listener.
        AdManager2.getInstance().showInterstitial(MainActivity.this, new OpenHomeListener(this));
    }

    @SuppressLint("WrongConstant")
    public void privacypolicy(View view) {
        // The named browser package is tried first. If it is missing, a toast appears and the same
        // intent is retried with no package, so any handler can take it. A second failure is
        // ignored.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Unable to open chrome", Toast.LENGTH_SHORT).show();
            try {
                intent.setPackage(null);
                startActivity(intent);
            } catch (Exception unused) {
            }
        }
    }

    public void rateus(View view) {
        openPlayStore();
    }

    public void startactivity(View view) {
        // A direct start with no interstitial, unlike photoeditor.
        startActivity(new Intent(MainActivity.this, SecondActivity.class));
    }
}
