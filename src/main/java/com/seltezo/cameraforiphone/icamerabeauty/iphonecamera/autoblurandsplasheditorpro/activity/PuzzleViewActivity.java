package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import activity.listeners.PuzzleSaveClickListener;

import java.util.ArrayList;

/**
 * Lays the photos of "KEY_DATA_RESULT" out in one collage view, in rows of 2 (up to 4 photos) or
 * 3 (5 to 9), and saves that view as a .jpg into My Creation.
 */
public class PuzzleViewActivity extends AppCompatActivity {
    public LinearLayout collageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_editor);
        collageView = findViewById(R.id.collage_editor);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        int columns = paths.size() > 4 ? 3 : 2;
        LinearLayout row = null;
        for (int i = 0; i < paths.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(this);
                collageView.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            }
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(BitmapFactory.decodeFile(paths.get(i)));
            row.addView(image, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        findViewById(R.id.save_editor).setOnClickListener(new PuzzleSaveClickListener(this));
    }

    /**
     * Draws the collage view into a bitmap and saves it into My Creation.
     */
    public void saveCollage() {
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(bitmap));
        EditImageActivity.saveToMyCreation(this, bitmap);
    }
}
