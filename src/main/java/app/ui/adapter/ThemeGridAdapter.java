/*
 * Supplies a grid of wallpaper thumbnails through a BaseAdapter. getView reuses a recycled row
 * when it gets one and finds that row's views through a ThemeViewHolder stored as the view tag. It
 * sizes the image to itemWidth wide and one and a half times that high, loads the thumbnail from
 * the wallpaper server with Glide, and plays a bounce animation on the card. Item ids are simply
 * positions.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.wallpaper.WallpaperConstants;
import app.wallpaper.WallpaperItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeGridAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public int itemWidth;
    public List<WallpaperItem> themes = new ArrayList<>();

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    public ThemeGridAdapter(Context context, List<WallpaperItem> list, int itemWidth) {
        this.context = context;
        this.themes = list;
        this.inflater = LayoutInflater.from(context);
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        return this.themes.size();
    }

    @Override
    public Object getItem(int i) {
        return this.themes.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ThemeViewHolder themeViewHolder;
        // Views are looked up only when a row is first inflated; later calls read them back from
        // the tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.grid_item_theme, viewGroup, false);
            themeViewHolder = new ThemeViewHolder();
            themeViewHolder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            themeViewHolder.imageView = (ImageView) view.findViewById(R.id.app_icon);
            themeViewHolder.cardView = (CardView) view.findViewById(R.id.bounce_baby);
            view.setTag(themeViewHolder);
        } else {
            themeViewHolder = (ThemeViewHolder) view.getTag();
        }
        themeViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height is truncated after scaling: an itemWidth of 201 gives a 201 by 301 image, with
        // 301.5 cut down.
        themeViewHolder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(this.itemWidth, (int) (((double) this.itemWidth) * 1.5d)));
        // The URL joins the base address, the thumbs folder and the trimmed file name, so stray
        // spaces around the stored name do not reach the request.
        Glide.with(this.context).load(WallpaperConstants.wallpaperBaseUrl + "/thumbs/" + this.themes.get(i).thumbUrl.trim()).listener(new RequestListener<Drawable>() {
            @Override
            @SuppressLint({"WrongConstant"})
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false in both callbacks lets Glide go on to set the image or error
                // drawable on the target; the listener only hides the spinner.
                themeViewHolder.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            @SuppressLint({"WrongConstant"})
            public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean isFirstResource) {
                themeViewHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(themeViewHolder.imageView);
        Animation loadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.bounce);
        loadAnimation.setInterpolator(new BounceInterpolator(0.2d, 15.0d));
        // Runs on every getView call, so a row replays the bounce each time it is bound, including
        // when it is scrolled back into view.
        themeViewHolder.cardView.startAnimation(loadAnimation);
        return view;
    }

    /**
     * Plain holder for one row's card, image and spinner, so repeated binds avoid findViewById.
     */
    public static class ThemeViewHolder {
        public CardView cardView;
        public ImageView imageView;
        public ProgressBar progressBar;
    }
}
