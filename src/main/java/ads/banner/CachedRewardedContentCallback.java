/*
 * Reacts to a rewarded ad's full-screen events for an AdManager. A click closes the loader dialog.
 * A dismissal or a failed show clears the owner's rewardedAd and answers the stored
 * ResultCallback. Only a dismissal starts loading a replacement, and it uses the activity kept at
 * construction.
 */
package ads.banner;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class CachedRewardedContentCallback extends FullScreenContentCallback {
    public void onAdClicked() {
        // A click only closes the loader dialog. No result is reported here.
        AdLoaderDialog.getInstance().dismiss();
    }

    /**
     * Clears the rewarded ad and starts loading the next one before reporting. Both dismissal and
     * failure to show report status_completed.
     */
    public void onAdDismissedFullScreenContent() {
        owner.rewardedAd = null;
        owner.loadRewardedAd(activity);

        callback.onResult("status_completed");
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.rewardedAd = null;

        callback.onResult("status_completed");
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public CachedRewardedContentCallback(AdManager owner, Activity activity, AdManager2.ResultCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    public final AdManager owner;
    public final Activity activity;
    public final AdManager2.ResultCallback callback;
}
