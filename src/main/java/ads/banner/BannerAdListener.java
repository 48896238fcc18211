package ads.banner;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Hides the loader that the host held when this listener was made, once the banner loads; clicks,
 * impressions and errors do nothing, so errors leave the loader visible.
 */
public class BannerAdListener implements AdListener {

    public final FacebookAdManager adHost;
    public final LinearLayout loaderView;

    public BannerAdListener(FacebookAdManager adHost) {
        this.adHost = adHost;
        this.loaderView = adHost.loaderView;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        loaderView.setVisibility(View.GONE);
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
