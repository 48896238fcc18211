package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the editor screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Hides the status bar, so the screen takes the whole display.
     */
    public void makeFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
