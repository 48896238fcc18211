/*
 * Reports the outcome of one Facebook rewarded video request to a ResultCallback. A load error
 * reports "status_filedtoload", and closing the video destroys it, clears the manager's field and
 * reports "status_completed".
 */
package ads.banner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

public class RewardedAdListener implements RewardedVideoAdListener {

    public final FacebookAdManager adManager;
    public final AdManager2.ResultCallback callback;

    public RewardedAdListener(FacebookAdManager adManager, AdManager2.ResultCallback callback) {
        this.adManager = adManager;
        this.callback = callback;
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {
        callback.onResult("status_filedtoload");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The loaded video is shown at once; its close reports to the caller.
        adManager.rewardedVideoAd.show();
    }

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onRewardedVideoClosed() {
        // The null check keeps a repeated close event from calling destroy on an ad that has
        // already been cleared.
        if (adManager.rewardedVideoAd != null) {
            adManager.rewardedVideoAd.destroy();
            adManager.rewardedVideoAd = null;
        }
        callback.onResult("status_completed");
    }

    @Override
    public void onRewardedVideoCompleted() {}
}
