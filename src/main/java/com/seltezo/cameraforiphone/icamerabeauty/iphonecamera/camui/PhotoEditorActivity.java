package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.app.Dialog;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Photo editor screen whose pixel copies BitmapSaveListener stores.
 */
public class PhotoEditorActivity extends AppCompatActivity {
    public ImageView photoView;
    public Uri savedImageUri;
    public Dialog loadingDialog;
}
