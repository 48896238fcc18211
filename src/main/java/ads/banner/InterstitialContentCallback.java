/*
 * Full-screen callback attached to each loaded interstitial, writing back into the owning
 * AdManager. On dismissal it clears the ad and answers and releases the pending callback. It then
 * starts a cooldown by clearing interstitialReady and scheduling ShowDelayReset, and loads the
 * next ad. A failure to show only clears the ad and answers the callback, with no cooldown and no
 * reload.
 */
package ads.banner;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialContentCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        owner.interstitialShowing= false;
        owner.interstitialAd = null;
        if(owner.callback!=null){
            owner.callback.onStatus("dismissed");
            owner.callback=null;
        }
        owner.interstitialReady=false;
        int delaySeconds=30;
        if(owner.adsData!=null){
            // Commancounter is read as seconds, so "45" blocks shows for 45000 ms; a non-numeric
            // value throws NumberFormatException before the reload starts.
            delaySeconds= Integer.parseInt(owner.adsData.getCommancounter());
        }
        Handler handler = new Handler();
        handler.postDelayed(new ShowDelayReset(owner), delaySeconds * 1000);
        owner.loadInterstitial(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.interstitialShowing= false;
        owner.interstitialAd = null;
        if(owner.callback!=null){
            owner.callback.onStatus("dismissed");
            owner.callback=null;
        }

    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.interstitialShowing= true;

    }

    public InterstitialContentCallback(InterstitialAdLoadCallback loadCallback, AdManager owner, Activity activity) {
        this.loadCallback = loadCallback;
        this.owner = owner;
        this.activity = activity;
    }

    public final InterstitialAdLoadCallback loadCallback;
    public final AdManager owner;
    public final Activity activity;
}
