// Stand-in for Facebook Audience Network's InterstitialAd: loads a blank ad; once loaded, show reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    /** False before the ad has loaded; else two main-looper posts. */
    public boolean show() {
        if (!loaded) return false;
        LoadConfig.post(() -> listener.onInterstitialDisplayed(this));
        LoadConfig.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}
