/*
 * Shows the bundled wallpapers in a grid. A tap hands its position to a WallpaperSetLauncher, and
 * the online control hands a WallpaperOpenLauncher the same way; each launcher is passed to the
 * interstitial call. The anonymous adapter reads wallpaperIds directly, so the array's order is
 * both the grid order and the position the launcher receives.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import ads.banner.AdManager2;
import app.gallery.WallpaperOpenLauncher;
import app.gallery.WallpaperSetLauncher;

/**
 * Grid of the bundled wallpapers, plus a control that opens the online list. A tap shows the
 * interstitial and then opens WallpaperSetActivity with the tapped drawable.
 */
public class WallpaperActivity extends AppCompatActivity {
    /**
     * Grid order and tap positions follow this array. getCount uses its length, so adding a
     * drawable here adds a cell.
     */
    public int[] wallpaperIds = {R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3, R.drawable.wallpaper_4};
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_grid);
        this.gridView = (GridView) findViewById(R.id.wallpaper_grid);
        this.gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return wallpaperIds.length;
            }

            @Override
            public Object getItem(int position) {
                return wallpaperIds[position];
            }

            @Override
            public long getItemId(int position) {
                // The position serves as the id because the array is fixed while the screen lives.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is a cell this adapter made earlier, so the cast holds. A new
                // ImageView is made only when none is offered.
                ImageView imageView = convertView == null ? new ImageView(WallpaperActivity.this) : (ImageView) convertView;
                // A fixed height from the dimension resource gives every cell the same size
                // whatever the drawable's proportions. CENTER_CROP then fills the cell.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.wallpaper_cell_height)));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The image is set on every call, since a recycled view still shows the drawable
                // of its previous position.
                imageView.setImageResource(wallpaperIds[position]);
                return imageView;
            }
        });
        this.gridView.setOnItemClickListener(new WallpaperGridClickListener());
    }

    public void onlinewallpaperclick(View view) {
        // As with grid taps, the launcher is handed to the interstitial call rather than started
        // directly.
        AdManager2.getInstance().showInterstitial(this, new WallpaperOpenLauncher(this));
    }

    /**
     * Grid tap: shows the interstitial, then WallpaperSetLauncher opens that wallpaper.
     */
    public class WallpaperGridClickListener implements AdapterView.OnItemClickListener {
        /**
         * Kept as a field so that WallpaperSetLauncher, which is given this listener, can reach
         * the activity.
         */
        public final WallpaperActivity outer = WallpaperActivity.this;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes wallpaperIds; for example, tapping the third cell passes 2,
            // which is wallpaper_3.
            AdManager2.getInstance().showInterstitial(outer, new WallpaperSetLauncher(this, position));
        }
    }
}
