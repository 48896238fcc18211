package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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

/**
 * Home screen. It asks for runtime permissions on create, shows an update prompt when the remote
 * version differs, and asks for confirmation before exiting.
 */
public class MainActivity extends AppCompatActivity {
    public void Sharepolicy(View view) {
        try {
            // Shares this package's store link as plain text through the system chooser. Any
            // failure is silently ignored.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception unused) {

        }
    }

    public void openPlayStore() {
        String packageName = getPackageName();
        try {
            // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000). If nothing can handle the link,
            // the exception is swallowed and nothing happens.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)).setFlags(268435456));
        } catch (ActivityNotFoundException unused) {

        }
    }

    /**
     * Always returns false. The real outcome arrives later in onRequestPermissionsResult under
     * request code 123.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi
    public final boolean askPermissions() {
        int i = Build.VERSION.SDK_INT;
        String[] strArr;
        if (i >= 33) {
            // From API 33 image access uses READ_MEDIA_IMAGES in place of WRITE_EXTERNAL_STORAGE.
            // The result handler checks grants by position, so the first three entries of each
            // array decide success.
            strArr = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA", "android.permission.VIBRATE", "android.permission.ACCESS_FINE_LOCATION"};
        } else {
            strArr = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.VIBRATE"};
        }
        ActivityCompat.requestPermissions(this, strArr, 123);
        return false;
    }

    @Override
    public void onBackPressed() {
        // The flag is set as soon as the exit dialog is requested, before the user answers.
        AppOpenManager.isExiting = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.dialog_exit, null);
        TextView textView = (TextView) inflate.findViewById(R.id.txt);
        TextView textView2 = (TextView) inflate.findViewById(R.id.txtNo);
        TextView textView3 = (TextView) inflate.findViewById(R.id.txtYes);
        textView.setText("Are you sure you want to Exit app ?");
        textView3.setText("Yes");
        textView2.setText("No");
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.no);
        RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.yes);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        // Outside taps don't close the dialog. The No and Yes rows carry the listeners that close
        // it.
        create.setCanceledOnTouchOutside(false);
        relativeLayout2.setOnClickListener(new ExitDialogConfirmListener(this, create));
        relativeLayout.setOnClickListener(new DialogDismissListener(this, create));
        try {
            // ColorDrawable(0) is fully transparent, so only the inflated layout is visible. If
            // show() throws, the error is only logged and no dialog appears.
            create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            create.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSharedPreferences("PREF_PROFILE", 0).getBoolean("ISAGREE", false);
        // The update dialog appears whenever the remotely supplied app version differs from the
        // string hardcoded here. It cannot be cancelled, so one of its buttons must be used.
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
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 123) {
            // PERMISSION_GRANTED is 0 and a denial is -1, so the sum is 0 only when all three
            // checked entries are granted.
            if (iArr.length > 0 && iArr[0] + iArr[1] + iArr[2] == 0) {
                try {
                    // This only warns. Creating the folder is still attempted afterwards.
                    if (!Environment.getExternalStorageState().equals("mounted")) {
                        Toast.makeText(this, "Error! No SDCARD Found!", 1).show();
                    }
                    File file;
                    // From API 30 the folder lives under the app-specific external files dir;
                    // earlier it sits at the shared storage root. SelectImageListActivity reads
                    // these same paths, so both places must change together.
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        file = new File(getExternalFilesDir("") + File.separator + "iphoneCamera");
                    } else {
                        file = new File(Environment.getExternalStorageDirectory() + File.separator + "iphoneCamera");
                    }
                    if (!file.exists()) {
                        file.mkdir();
                        file.mkdirs();
                    }
                } catch (Exception unused) {
                }
            } else {
                Toast.makeText(this, "Permissions denied.", 0).show();
                PermissionsUtils.checkWriteStoragePermission(this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void photoeditor(View view) {
        AdManager2.getInstance().showInterstitial(MainActivity.this, new OpenHomeListener(this));
    }

    @SuppressLint("WrongConstant")
    public void privacypolicy(View view) {
        // Chrome is tried first. If it is missing, the package is cleared so any browser can open
        // the page.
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
        startActivity(new Intent(MainActivity.this, SecondActivity.class));
    }
}
