/*
 * Pull-to-refresh handler that reloads the wallpaper from the URL fixed at construction. The
 * refresh spinner is cleared as soon as loadWallpaper returns.
 */
package app.wallpaper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.wallpaper.FullScreenActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FullScreenActivity activity;
    public final String wallpaperUrl;

    public SwipeRefreshListener(FullScreenActivity fullScreenActivity, String wallpaperUrl) {
        this.activity = fullScreenActivity;
        this.wallpaperUrl = wallpaperUrl;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadWallpaper(this.wallpaperUrl);
        this.activity.refreshLayout.setRefreshing(false);
    }

}
