/*
 * Multi-select picker for collages, reusing PhotoPickerActivity's grid and loader. Its tap handler
 * toggles a path in the adapter's selected list. The done button checks the minimum before passing
 * that list to PuzzleLauncher, which is handed to the interstitial call.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.puzzle.photopicker.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.PhotoPickerActivity;

import ads.banner.AdManager2;
import app.puzzle.launch.PuzzleLauncher;

/**
 * Collage picker: the device's images with multi-select between "KEY_LIMIT_MIN_IMAGE" and
 * "KEY_LIMIT_MAX_IMAGE" photos; done opens the collage behind the interstitial.
 */
public class PickImageActivity extends AppCompatActivity {
    private PhotoPickerActivity.PhotoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_editor);
        // Without extras the range is 2 to 9. That fits PuzzleViewActivity, which lays out 2
        // columns for up to 4 photos and 3 for more.
        int max = getIntent().getIntExtra("KEY_LIMIT_MAX_IMAGE", 9);
        int min = getIntent().getIntExtra("KEY_LIMIT_MIN_IMAGE", 2);
        RecyclerView grid = findViewById(R.id.grid_editor);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // The lambda reads the adapter field at tap time, after this assignment has run, so the
        // field is already set.
        adapter = new PhotoPickerActivity.PhotoAdapter(this, PhotoPickerActivity.loadPhotos(this), photo -> {
            // A tap on a selected photo unselects it; past the max nothing more is selected.
            if (!adapter.selected.remove(photo.getPath())) {
                if (adapter.selected.size() < max) {
                    adapter.selected.add(photo.getPath());
                } else {
                    Toast.makeText(this, "You can select up to " + max + " photos", Toast.LENGTH_SHORT).show();
                }
            }
            // Every cell rebinds, because the blue frame is read from selected while binding.
            adapter.notifyDataSetChanged();
        });
        grid.setAdapter(adapter);
        findViewById(R.id.done_editor).setOnClickListener(view -> {
            // With the default minimum of 2, a single selected photo shows the toast and nothing
            // opens.
            if (adapter.selected.size() < min) {
                Toast.makeText(this, "Select at least " + min + " photos", Toast.LENGTH_SHORT).show();
            } else {
                AdManager2.getInstance().showInterstitial(this, new PuzzleLauncher(this, adapter.selected));
            }
        });
    }
}
