// Stand-in for Facebook Audience Network's InterstitialAd: loads a blank ad; show reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        listener = config.listener;
        LoadConfig.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Two main-looper posts, queued after a load that is still on its way. */
    public boolean show() {
        LoadConfig.post(() -> listener.onInterstitialDisplayed(this));
        LoadConfig.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}
