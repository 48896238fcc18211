/*
 * Full-screen callback for a shown rewarded ad, reaching owner, activity and callback through its
 * RewardedAdLoader. Dismissal clears owner.rewardedAd, starts loadRewardedAd, then reports
 * "status_completed". A show failure clears the ad and reports the same status without reloading.
 */
package ads.banner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedContentCallback extends FullScreenContentCallback {
    public void onAdClicked() {
        AdLoaderDialog.getInstance().dismiss();
    }

    public void onAdDismissedFullScreenContent() {
        AdManager owner = loader.owner;
        owner.rewardedAd = null;

        owner.loadRewardedAd(loader.activity);

        loader.callback.onResult("status_completed");
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loader.owner.rewardedAd = null;

        loader.callback.onResult("status_completed");
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public RewardedContentCallback(RewardedAdLoader loader) {
        this.loader = loader;
    }

    public final RewardedAdLoader loader;
}
