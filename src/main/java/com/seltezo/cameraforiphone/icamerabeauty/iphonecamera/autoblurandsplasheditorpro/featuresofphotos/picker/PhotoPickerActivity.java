/*
 * Single-photo picker for the editor. onCreate fills a three-column grid with loadPhotos' list.
 * The adapter hands the tapped Photo to a PhotoPickerEditCallback, which is passed to the
 * interstitial call. PhotoAdapter and loadPhotos are static and public, so the collage picker
 * reuses them with its own tap handler and selection.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.entity.Photo;

import ads.banner.AdManager2;
import picker.listeners.PhotoPickerEditCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Grid of the device's images; a tap shows the interstitial and then opens that photo in the
 * editor.
 */
public class PhotoPickerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_editor);
        // One tap picks the photo here, so the done control is hidden. The collage picker shares
        // this layout and gives done a click handler.
        findViewById(R.id.done_editor).setVisibility(View.GONE);
        RecyclerView grid = findViewById(R.id.grid_editor);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // The MediaStore query runs on the main thread inside onCreate, so a large library delays
        // the first frame.
        grid.setAdapter(new PhotoAdapter(this, loadPhotos(this),
                photo -> AdManager2.getInstance().showInterstitial(this, new PhotoPickerEditCallback(this, photo))));
    }

    /**
     * The device's images from MediaStore, newest first; empty when the query gives no cursor.
     */
    public static ArrayList<Photo> loadPhotos(Context context) {
        ArrayList<Photo> photos = new ArrayList<>();
        // Only the DATA column is projected, which is why getString(0) below reads the file path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(new Photo(cursor.getString(0)));
            }
            cursor.close();
        }
        return photos;
    }

    /**
     * Grid cells of photos. Paths in selected are framed in blue; a tap hands the photo to the
     * listener.
     */
    public static class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds path strings rather than Photo objects because Photo has no equals; contains and
         * remove then compare by string value. This screen never fills it, so no cell here is
         * framed.
         */
        public final ArrayList<String> selected = new ArrayList<>();
        private final Activity activity;
        private final List<Photo> photos;
        private final Consumer<Photo> listener;

        public PhotoAdapter(Activity activity, List<Photo> photos, Consumer<Photo> listener) {
            this.activity = activity;
            this.photos = photos;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The anonymous subclass exists because RecyclerView.ViewHolder is abstract. The item
            // layout's root must be an ImageView, since onBindViewHolder casts itemView to one.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_photo_editor, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Photo photo = photos.get(position);
            ImageView image = (ImageView) holder.itemView;
            // The colour is set on every bind because a recycled cell keeps the previous photo's
            // background. The collage picker calls notifyDataSetChanged after each selection
            // change so this runs again.
            image.setBackgroundColor(selected.contains(photo.getPath()) ? Color.BLUE : Color.TRANSPARENT);
            // Glide loads the file asynchronously, and a new into on a recycled view replaces that
            // view's earlier request.
            Glide.with(activity).load(photo.getPath()).centerCrop().into(image);
            // The lambda captures this position's Photo. Rebinding replaces the listener, so a
            // recycled cell never reports its old photo.
            image.setOnClickListener(view -> listener.accept(photo));
        }
    }
}
