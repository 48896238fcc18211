// Stand-in for Google Mobile Ads' full-screen ads (no SDK class): the shared load and show of a blank ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    /** Reports a successful load of the given blank ad on the main looper. */
    protected static <T> void deliver(AdLoadCallback<T> loadCallback, T ad) {
        post(() -> loadCallback.onAdLoaded(ad));
    }

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports a failure to show on the main looper. */
    protected void failToShow() {
        post(() -> {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError());
        });
    }

    /**
     * Reports shown, then runs reward (may be null) and reports dismissed, as two main-looper
     * posts. The callback is read when each post runs, so one set right after show() is used.
     */
    protected void present(Runnable reward) {
        post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        post(() -> {
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
