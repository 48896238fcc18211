package ads.banner;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Hides the host's loader when a banner loads; clicks, impressions and errors do nothing, so
 * errors leave the loader visible.
 */
public class BannerAdListener implements AdListener {

    public final InterstitialAdManager adHost;

    public BannerAdListener(InterstitialAdManager adHost) {
        this.adHost = adHost;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adHost.loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
