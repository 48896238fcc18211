/*
 * Displays one file full size. The launching intent names the file, and onCreate decodes the whole
 * bitmap synchronously, with no scaling or caching.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

/**
 * Shows the My Creation image named by the "path" extra.
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before findViewById, which returns null until the layout is
        // inflated.
        setContentView(R.layout.activity_preview_editor);
        ((ImageView) findViewById(R.id.image_editor)).setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }
}
