/*
 * Lists the .jpg and .jpeg files in Downloads/iCameraPhotoEditorAndMaker/EditedPhotos as a
 * two-column grid. When that folder holds no such files, it shows an empty-album layout instead.
 * The adapter is built over the same ArrayList that getdata fills, so refilling the list and then
 * calling notifyDataSetChanged refreshes the grid without swapping adapters. Both header buttons
 * just close the screen.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.adapter.Adapter_SelectedImages;

import ads.banner.AdManager2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity {

    public Adapter_SelectedImages adapter_selectedImages;
    public LinearLayout notalbum_lay;
    public RecyclerView recyclerdisplaySelectedimg;
    /**
     * Shared with each adapter instance, which reads it directly; it is never replaced, only
     * cleared and refilled.
     */
    private ArrayList<String> selected_image_arraylist = new ArrayList<>();

    /**
     * Clears the list first so repeated calls never duplicate entries. It then refills the list
     * and switches visibility between the grid and the empty-album layout.
     */
    public void getdata() {
        this.selected_image_arraylist.clear();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "iCameraPhotoEditorAndMaker" + File.separator + "EditedPhotos");
        // If the folder is missing, or listFiles returns null because the path is not a readable
        // directory, the list stays empty and the empty layout is shown.
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (int i = 0; i < listFiles.length; i++) {
                    // The suffix match is case-sensitive, so a file named "a.JPG" is skipped.
                    if (listFiles[i].getName().endsWith(".jpg") || listFiles[i].getName().endsWith(".jpeg")) {
                        this.selected_image_arraylist.add(listFiles[i].getAbsolutePath());
                    }
                }
                // Reverses the listing order. For a listing [a, b, c], the grid shows c, b, a.
                Collections.reverse(this.selected_image_arraylist);
                this.adapter_selectedImages.notifyDataSetChanged();
            }
        }
        if (this.selected_image_arraylist.size() > 0) {
            this.recyclerdisplaySelectedimg.setVisibility(View.VISIBLE);
            this.notalbum_lay.setVisibility(View.GONE);
            this.adapter_selectedImages.notifyDataSetChanged();
            return;
        }
        this.recyclerdisplaySelectedimg.setVisibility(View.GONE);
        this.notalbum_lay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        AdManager2.getInstance().showBackInterstitial(this, result -> MyCreationActivity.super.onBackPressed());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        FrameLayout adContainerView = findViewById(R.id.admobNative_banner);
        AdManager2.getInstance().showNativeAd(this, adContainerView);
        this.recyclerdisplaySelectedimg = findViewById(R.id.recyclerdisplaySelectedimg);
        this.recyclerdisplaySelectedimg.setLayoutManager(new GridLayoutManager(this, 2));
        this.notalbum_lay = findViewById(R.id.notalbum_lay);
        // Created before getdata, because getdata calls notifyDataSetChanged on this adapter and
        // would fail on a null field.
        this.adapter_selectedImages = new Adapter_SelectedImages(this, this.selected_image_arraylist, this.recyclerdisplaySelectedimg, this.notalbum_lay);
        getdata();
        // getdata has already set these visibilities; this branch decides whether an adapter gets
        // attached at all.
        if (this.selected_image_arraylist.size() > 0) {
            this.recyclerdisplaySelectedimg.setVisibility(View.VISIBLE);
            findViewById(R.id.notalbum_lay).setVisibility(View.GONE);

            // A second adapter over the same list replaces the first; only this one is attached to
            // the RecyclerView. When the list is empty, no adapter is attached.
            adapter_selectedImages = new Adapter_SelectedImages(this,this.selected_image_arraylist, this.recyclerdisplaySelectedimg, this.notalbum_lay);
            this.recyclerdisplaySelectedimg.setAdapter(this.adapter_selectedImages);
        } else {
            this.recyclerdisplaySelectedimg.setVisibility(View.GONE);
            findViewById(R.id.notalbum_lay).setVisibility(View.VISIBLE);
        }
        // Both this button and the back text below just finish the activity, returning to
        // whichever screen opened it.
        findViewById(R.id.txtDoItNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCreationActivity.this.finish();
            }
        });
        findViewById(R.id.displayTxtback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCreationActivity.this.finish();
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
