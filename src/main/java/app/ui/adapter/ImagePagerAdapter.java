/*
 * Pages through a list of media items, one full image per page. Each page is inflated, filled by
 * Glide from the item's path, added to the pager and returned as its own key. That is why
 * isViewFromObject compares by identity and destroyItem removes the key directly as a view.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image per page, loaded from each item's path.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public List<MediaItem> items = new ArrayList<>();

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public ImagePagerAdapter(Context context, List<MediaItem> list) {
        this.context = context;
        // The caller's list is kept, not copied, so the page count follows later changes to it.
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View page = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_layout, null);
        Glide.with(this.context).load(this.items.get(i).path).into((ImageView) page.findViewById(R.id.imageView));
        ((ViewPager) viewGroup).addView(page, 0);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        ((ViewPager) viewGroup).removeView((View) obj);
    }
}
