/*
 * Load callback that shows the rewarded ad as soon as it arrives: it stores the ad on owner,
 * dismisses the loader dialog, shows it and attaches a RewardedContentCallback. A null ad reports
 * "status_not_completed" and a load failure reports "status_filedtoload". AdStatusHandler and
 * AdStatusRouter route both of these strings to an interstitial.
 */
package ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdLoader extends RewardedAdLoadCallback {
    @SuppressLint("WrongConstant")
    public void onAdLoaded(RewardedAd ad) {
        if (ad != null) {
            owner.rewardedAd = ad;

            AdLoaderDialog.getInstance().dismiss();

            ad.show(activity, new RewardShowListener(this));
            owner.rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
        } else {
            this.callback.onResult("status_not_completed");
        }
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.callback.onResult("status_filedtoload");

        AdLoaderDialog.getInstance().dismiss();
    }

    public RewardedAdLoader(AdManager owner, AdManager2.ResultCallback callback, Activity activity) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }

    public final AdManager owner;
    public final AdManager2.ResultCallback callback;
    public final Activity activity;
}
