// Stand-in for Facebook Audience Network's RewardedVideoAd: loads a blank video; show reports completed, then closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public LoadConfig<RewardedVideoAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<RewardedVideoAdListener> config) {
        listener = config.listener;
        LoadConfig.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        LoadConfig.post(() -> listener.onRewardedVideoCompleted());
        LoadConfig.post(() -> listener.onRewardedVideoClosed());
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
