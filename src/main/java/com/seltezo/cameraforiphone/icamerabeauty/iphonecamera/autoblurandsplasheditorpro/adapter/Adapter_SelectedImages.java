/*
 * Shows a list of image file paths as thumbnail rows and swaps to an empty-state layout when the
 * list becomes empty. Each bound row gets two listeners. A tap goes through an interstitial ad
 * with an AdapterPreviewCallback. The delete button asks for confirmation and deletes the file on
 * disk; only if that succeeds does it drop the path from the list and call setdatarefresh. The
 * caller owns the path list, the RecyclerView and the empty layout: this adapter changes the list
 * and toggles the visibility of the two views.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import ads.banner.AdManager2;
import adapter.listeners.AdapterPreviewCallback;

import java.io.File;
import java.util.ArrayList;

public class Adapter_SelectedImages extends RecyclerView.Adapter<Adapter_SelectedImages.Adapter_SelectedImageViewHolder> {
    public Context context;
    public LinearLayout notalbum_lay;
    public RecyclerView recyclerdisplaySelectedimg;
    /**
     * Paths are read by position in onBindViewHolder. This is the same list object the caller
     * passed in, so removals made here also show up in the caller's list.
     */
    public ArrayList<String> selected_images_array;

    public Adapter_SelectedImages(Context context, ArrayList<String> selected_images_array, RecyclerView recyclerdisplaySelectedimg, LinearLayout notalbum_lay)
    {
        this.context = context;
        this.selected_images_array = selected_images_array;
        this.recyclerdisplaySelectedimg = recyclerdisplaySelectedimg;
        this.notalbum_lay = notalbum_lay;
    }

    @Override
    public int getItemCount() {
        return selected_images_array.size();
    }

    /**
     * Chooses the visible view by list size: with two paths left, the list shows and the empty
     * layout hides; with zero, the list hides and the empty layout shows. Only the non-empty
     * branch notifies the adapter, so on zero the old rows are hidden rather than rebound.
     */
    public void setdatarefresh() {

        if (selected_images_array.size() > 0) {
            recyclerdisplaySelectedimg.setVisibility(View.VISIBLE);
            notalbum_lay.setVisibility(View.GONE);

            notifyDataSetChanged();

        } else {
            recyclerdisplaySelectedimg.setVisibility(View.GONE);
            notalbum_lay.setVisibility(View.VISIBLE);

        }

    }
    @Override
    public void onBindViewHolder(@NonNull Adapter_SelectedImageViewHolder holder, int position) {
        String path = selected_images_array.get(position);
        // Built once per bind so that the delete dialog below acts on this row's file.
        File imageFile = new File(path);

        // Loads from the raw path string and center-crops it to fill the thumbnail view.
        Glide.with(context).load(path).centerCrop().into(holder.imgdisplayingsSelected);

        holder.itemView.setOnClickListener(new ImageClickListener(path));


        holder.imgdisplayingdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(context)
                        .setMessage("Are you sure you want to delete this image?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // If File.delete returns false, the list, the views and the toast
                                // are all left as they were.
                                if (imageFile.delete()) {
                                    // Removes by the position captured when this row was bound,
                                    // then rebinds all rows and reruns the empty-state swap.
                                    selected_images_array.remove(position);
                                    notifyDataSetChanged();
                                    setdatarefresh();
                                    Toast.makeText(context, "Deleted Successfully.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("No",null)
                        .show();
            }
        });

    }



    @NonNull
    @Override
    public Adapter_SelectedImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_for_ad_display_selected_file, parent, false);
        return new Adapter_SelectedImageViewHolder(view);
    }

    /**
     * Row click: the interstitial, then the preview of this row's image.
     */
    public class ImageClickListener implements View.OnClickListener {
        /**
         * Gives holders of this listener access to the enclosing adapter instance.
         */
        public final Adapter_SelectedImages adapter = Adapter_SelectedImages.this;
        private final String path;

        public ImageClickListener(String path) {
            this.path = path;
        }

        @Override
        public void onClick(View v) {
            // The cast requires the adapter's context to be an Activity; any other Context throws
            // ClassCastException on tap. The listener itself is handed to the callback along with
            // this row's path.
            AdManager2.getInstance().showInterstitial((Activity) context, new AdapterPreviewCallback(this, path));
        }
    }

    public class Adapter_SelectedImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgdisplayingsSelected;
        public ImageView imgdisplayingdelete;

        public Adapter_SelectedImageViewHolder(@NonNull View itemView) {
            super(itemView);

            imgdisplayingsSelected = itemView.findViewById(R.id.imgdisplayingsSelected);
            imgdisplayingdelete = itemView.findViewById(R.id.imgdisplayingdelete);
        }
    }


}
