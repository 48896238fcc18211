// Stand-in for Facebook Audience Network's InterstitialAd: loads a blank ad; show reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    /** Two main-looper posts, queued after a load that is still on its way. */
    public boolean show() {
        LoadConfig.post(() -> listener.onInterstitialDisplayed(this));
        LoadConfig.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}
