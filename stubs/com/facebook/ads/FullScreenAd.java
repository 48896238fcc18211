// Stand-in helper, not an SDK class: the load half that Facebook's InterstitialAd and RewardedVideoAd share.
package com.facebook.ads;

public abstract class FullScreenAd<L extends AdListener> implements Ad {
    L listener;
    /** Set when the load is reported; show() shows nothing before that. */
    boolean loaded;

    public LoadConfig<L> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<L> config) {
        listener = config.listener;
        LoadConfig.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }
}
