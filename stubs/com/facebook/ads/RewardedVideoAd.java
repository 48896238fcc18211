// Stand-in for Facebook Audience Network's RewardedVideoAd: loads a blank video; show reports completed, then closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
    }

    public boolean show() {
        LoadConfig.post(() -> listener.onRewardedVideoCompleted());
        LoadConfig.post(() -> listener.onRewardedVideoClosed());
        return true;
    }

    /** A blank video holds nothing to free. */
    public void destroy() {
    }
}
