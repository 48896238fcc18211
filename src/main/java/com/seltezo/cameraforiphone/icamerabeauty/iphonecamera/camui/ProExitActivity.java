/*
 * Exit screen with a native ad. The exit button sets AppOpenManager.isExiting and finishes every
 * activity in the task through finishAffinity. The cancel button is handled by
 * ProExitClickListener. The back key opens MainActivity.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.AppOpenManager;

import ads.banner.AdManager2;
import app.gallery.ProExitClickListener;

public class ProExitActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this screen; it only starts MainActivity.
        startActivity(new Intent(ProExitActivity.this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_exit);
        FrameLayout frameLayout = findViewById(R.id.admobNativeLarge);
        AdManager2.getInstance().showNativeBannerAd(this, frameLayout);
        findViewById(R.id.cancel).setOnClickListener(new ProExitClickListener(this));
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppOpenManager.isExiting = true;
                finishAffinity();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
