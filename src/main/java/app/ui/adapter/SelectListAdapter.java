/*
 * Binds media entries to grid cells that show a Glide thumbnail, a play badge for videos and a
 * check overlay for selected items. Each bind attaches a MediaItemClickListener for that position,
 * so a tap leads through an interstitial to the gallery screen. Cells are recycled, so every bind
 * sets both the shown and the hidden states explicitly.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import app.media.Media;

import java.net.URLConnection;
import java.util.ArrayList;

public class SelectListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Media> items;

    /**
     * Caches the four child views of select_list_item, looked up once per inflated cell.
     */
    public class SelectItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout itemLayout;
        public ImageView playIcon;
        public RelativeLayout rlCheck;

        public SelectItemViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_img);
            this.playIcon = (ImageView) view.findViewById(R.id.imgPlay);
            this.rlCheck = (RelativeLayout) view.findViewById(R.id.rl_check);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.cv_item);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SelectItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_list_item, viewGroup, false));
    }

    public SelectListAdapter(ArrayList<Media> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectItemViewHolder holder = (SelectItemViewHolder) viewHolder;
        Glide.with(this.context).load(this.items.get(i).path).into(holder.image);
        // The type is guessed from the file name extension only; an unknown extension yields null
        // and is treated as not a video.
        String mimeType = URLConnection.guessContentTypeFromName(this.items.get(i).path);
        boolean isVideo = mimeType != null && mimeType.startsWith("video");
        if (isVideo) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }
        if (this.items.get(i).selected) {
            // Selected cells get a 10 pixel inset on every side and show the check overlay. The
            // else branch resets both, since a recycled cell may still carry the selected look.
            holder.itemLayout.setPadding(10, 10, 10, 10);
            holder.rlCheck.setVisibility(View.VISIBLE);
            this.items.get(i).selected = true;
        } else {
            holder.rlCheck.setVisibility(View.GONE);
            holder.itemLayout.setPadding(0, 0, 0, 0);
            this.items.get(i).selected = false;
        }
        holder.itemView.setOnClickListener(new MediaItemClickListener(this, i));
    }
}
