package app.wallpaper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.wallpaper.FullScreenActivity;

/**
 * Pull-to-refresh reloads the wallpaper URL captured at construction.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FullScreenActivity activity;
    public final String wallpaperUrl;

    public SwipeRefreshListener(FullScreenActivity fullScreenActivity, String str) {
        this.activity = fullScreenActivity;
        this.wallpaperUrl = str;
    }

    @Override  // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.activity.loadWallpaper(this.wallpaperUrl);
        // The spinner stops as soon as loadWallpaper returns, not when the image has finished
        // showing.
        this.activity.refreshLayout.setRefreshing(false);
    }

}
