package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import ads.banner.AdManager2;
import app.camera.filter.CameraFilter;
import app.gallery.CameraDialogOkListener;
import app.gallery.CaptureCountdownTimer;
import app.gallery.CaptureRunnable;
import app.gallery.DelayedCaptureRunnable;
import app.gallery.GalleryOpenLauncher;
import app.gallery.LoadImageRunnable;
import app.gallery.ModeSwitchLauncher;
import app.ui.adapter.FilterAdapter;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The in-app camera: flash, timer, capture effect and colour filters. Each picture is saved as a
 * JPEG in the iphoneCamera folder and its thumbnail opens the gallery.
 */
public class ActivityAdvancedCamera extends AppCompatActivity {
    public CameraView cameraView;
    public TextView countdownText;
    public int countdownValue;
    // The flash mode to restore after a shot taken with the torch: 0 none, 1 AUTO, 2 ON.
    public int flashMode;
    public boolean captureEffectEnabled;
    // A blink of the preview just before a shot.
    public ObjectAnimator captureEffect;
    public ImageView previewImage;
    public int currentFilter;
    public CameraFilter[] filters = CameraFilter.values();
    public TextView filterNameText;
    public View optionsPanel;
    public View controlsLayout;
    public View headerLayout;
    public ImageView timerButton;
    public ImageView settingButton;
    public TextView flashButton;
    // The chosen timer in seconds, 0 for none.
    public int timerSeconds;

    /** Closes the options panel after an interstitial. */
    public static class ModeClickListener implements View.OnClickListener {
        public final ActivityAdvancedCamera outer;

        public ModeClickListener(ActivityAdvancedCamera outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            AdManager2.getInstance().showInterstitial(this.outer, new ModeSwitchLauncher(this));
        }
    }

    /** Opens the gallery after an interstitial. */
    public static class GalleryClickListener implements View.OnClickListener {
        public final ActivityAdvancedCamera outer;

        public GalleryClickListener(ActivityAdvancedCamera outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            AdManager2.getInstance().showInterstitial(this.outer, new GalleryOpenLauncher(this));
        }
    }

    /** The filter strip's listener; FilterClickListener applies the filter through it. */
    public static class FilterSelectCallback implements FilterAdapter.FilterListener {
        public final ActivityAdvancedCamera activity;

        public FilterSelectCallback(ActivityAdvancedCamera activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_camera);
        this.cameraView = findViewById(R.id.camera_view);
        this.countdownText = findViewById(R.id.countdown_text);
        this.previewImage = findViewById(R.id.preview_image);
        this.filterNameText = findViewById(R.id.filter_name_text);
        this.optionsPanel = findViewById(R.id.options_panel);
        this.controlsLayout = findViewById(R.id.controls_layout);
        this.headerLayout = findViewById(R.id.header_layout);
        this.timerButton = findViewById(R.id.timer_button);
        this.settingButton = findViewById(R.id.setting_button);
        this.flashButton = findViewById(R.id.flash_button);
        this.captureEffect = ObjectAnimator.ofFloat(this.cameraView, "alpha", 0f, 1f);
        this.cameraView.setPictureListener(this::onPicture);
        findViewById(R.id.mode_button).setOnClickListener(new ModeClickListener(this));
        this.previewImage.setOnClickListener(new GalleryClickListener(this));
        RecyclerView filterList = findViewById(R.id.filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(new FilterAdapter(this.filters, new FilterSelectCallback(this)));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal explains why the camera is needed; the dialog's button asks again.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.permission_camera));
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new CameraDialogOkListener(this));
            builder.show();
        }
    }

    public void onDialogConfirmed() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    /** Shutter: counts down when a timer is set, else shoots, after 500 ms of torch when the flash is ON or AUTO. */
    public void shutterclick(View view) {
        Flash flash = this.cameraView.getFlash();
        if (this.timerSeconds > 0) {
            this.countdownValue = this.timerSeconds;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            new CaptureCountdownTimer(this, this.timerSeconds * 1000L, 1000).start();
        } else if (flash == Flash.ON || flash == Flash.AUTO) {
            this.flashMode = flash == Flash.ON ? 2 : 1;
            this.cameraView.setFlash(Flash.TORCH);
            new Handler().postDelayed(new DelayedCaptureRunnable(this), 500);
        } else {
            this.flashMode = 0;
            runOnUiThread(new CaptureRunnable(this));
        }
    }

    /** Cycles the flash: OFF, AUTO, ON. */
    public void flashclick(View view) {
        Flash flash = this.cameraView.getFlash() == Flash.OFF ? Flash.AUTO : this.cameraView.getFlash() == Flash.AUTO ? Flash.ON : Flash.OFF;
        this.cameraView.setFlash(flash);
        this.flashButton.setText(getString(R.string.flash_camera, flash));
    }

    /** Timer and setting buttons: open the options panel in place of the controls. */
    public void settingclick(View view) {
        this.optionsPanel.setVisibility(View.VISIBLE);
        this.controlsLayout.setVisibility(View.GONE);
        ((ImageView) view).setImageResource(R.drawable.on_camera);
        this.headerLayout.setBackgroundColor(Color.BLACK);
    }

    /** A timer choice in the options panel; its tag holds the seconds. */
    public void timerclick(View view) {
        this.timerSeconds = Integer.parseInt((String) view.getTag());
    }

    public void effectclick(View view) {
        this.captureEffectEnabled = ((Switch) view).isChecked();
    }

    /** A picture from the camera view: restores the flash, saves a JPEG and shows its thumbnail. */
    public void onPicture(Bitmap bitmap) {
        this.cameraView.setFlash(this.flashMode == 2 ? Flash.ON : this.flashMode == 1 ? Flash.AUTO : Flash.OFF);
        // From API 30 the folder is in the app's external files dir, before that at the storage root.
        File dir = new File((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getExternalFilesDir("") : Environment.getExternalStorageDirectory()) + File.separator + "iphoneCamera");
        dir.mkdirs();
        try {
            File file = File.createTempFile("IMG_", ".jpg", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            runOnUiThread(new LoadImageRunnable(this, file));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
