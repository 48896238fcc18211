/*
 * Shows the entries of the app's "iphoneCamera" folder in a three-column grid, newest first, with
 * a native ad slot and an empty-state view. loadImages clears and refills the shared images list
 * in place, and this same list is handed to the adapter, which is notified after each reload.
 * onCreate sets up the grid and loads once. onResume reloads and sets both visibilities again, so
 * the grid catches files added while the screen was in the background. Since onResume follows
 * onCreate, the first display loads twice.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import app.ui.adapter.SelectListAdapter;
import ads.banner.AdManager2;
import app.gallery.BackPressListener;
import app.gallery.MyCreationLauncher;
import app.media.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectImageListActivity extends AppCompatActivity {
    public SelectListAdapter imageAdapter;
    public RecyclerView imageList;
    /**
     * Cleared and refilled in place and never reassigned; this same object is given to
     * SelectListAdapter.
     */
    public ArrayList<Media> images = new ArrayList<>();

    public void loadImages() {
        this.images.clear();
        ArrayList<String> paths = new ArrayList<>();

        // Uses the same path rule as MainActivity's folder creation. listFiles returns null when
        // the folder is missing or unreadable, which leaves the list empty. Every entry is taken
        // with no filter by type, so subfolders and other files are included.
        File[] files = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getExternalFilesDir("") + File.separator + "iphoneCamera" : Environment.getExternalStorageDirectory() + File.separator + "iphoneCamera").listFiles();
        ArrayList<String> filePaths = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                filePaths.add(file.getPath());
            }
        }
        paths.addAll(filePaths);
        for (int i = 0; i < paths.size(); i++) {
            this.images.add(new Media(paths.get(i), false));
        }
        // Sorting runs after the list is filled, so the adapter sees entries newest first.
        Collections.sort(this.images, new FileDateComparator());
    }

    // Orders files newest first by last-modified time
    public class FileDateComparator implements Comparator<Media> {
        public FileDateComparator() {
        }

        @Override
        public int compare(Media first, Media second) {
            // A file with a larger lastModified sorts earlier; equal times compare as equal.
            return Long.compare(new File(second.path).lastModified(), new File(first.path).lastModified());
        }
    }

    public void mycreationclick(View view) {
        AdManager2.getInstance().showInterstitial(SelectImageListActivity.this, new MyCreationLauncher(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image_list);
        this.imageList = (RecyclerView) findViewById(R.id.rv_listimage);
        findViewById(R.id.ivBack).setOnClickListener(new BackPressListener(this));
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.admobNative_banner);
        AdManager2.getInstance().showNativeAd(this, frameLayout);
        this.imageAdapter = new SelectListAdapter(this.images, this);
        // Three columns, so the grid fills row by row in the sorted newest-first order.
        this.imageList.setLayoutManager(new GridLayoutManager(this, 3));
        this.imageList.setItemAnimator(new DefaultItemAnimator());
        this.imageList.setAdapter(this.imageAdapter);
        // The empty-state and list visibility are decided here, and again in onResume after it
        // reloads the data.
        loadImages();
        // With no entries, the empty view is shown, the grid is hidden, and the method returns
        // early.
        if (this.images.size() == 0) {
            findViewById(R.id.nodata).setVisibility(View.VISIBLE);
            this.imageList.setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.nodata).setVisibility(View.GONE);
        this.imageList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.images.clear();
        loadImages();
        // A full refresh, because a reload can change every position in the list.
        this.imageAdapter.notifyDataSetChanged();
        // Both visibilities are computed from the same isEmpty test, so exactly one of the empty
        // view and the grid is visible.
        findViewById(R.id.nodata).setVisibility(this.images.isEmpty() ? View.VISIBLE : View.GONE);
        this.imageList.setVisibility(this.images.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
