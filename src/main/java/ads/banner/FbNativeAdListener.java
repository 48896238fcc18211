/*
 * Native ad listener holding the host ad manager, the activity used for inflation and the
 * container layout, and caching the host's loader view at construction. When an ad loads and it is
 * the host's current nativeBannerAd, it fills the banner layout from the ad metadata, registers
 * its click targets and then hides the loader. Errors, clicks, impressions and media downloads do
 * nothing, so a failed load leaves the loader visible.
 */
package ads.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a loaded native ad into the given layout, then hides the loader view that the host held
 * when this listener was made.
 */
public class FbNativeAdListener implements NativeAdListener {
    public final NativeAdLayout adLayout;
    public final Activity activity;
    public final FacebookAdManager adHost;
    /**
     * Captured once in the constructor; if the host later swaps its loaderView, this listener
     * still hides the old one.
     */
    public final LinearLayout loaderView;


    public FbNativeAdListener(FacebookAdManager adHost, Activity activity, NativeAdLayout adLayout) {
        this.adHost = adHost;
        this.activity = activity;
        this.adLayout = adLayout;
        this.loaderView = adHost.loaderView;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Read when the callback fires, not at construction, so the host must assign
        // nativeBannerAd before the load completes.
        NativeAd nativeAd = adHost.nativeBannerAd;

        // An ad other than the host's current one, or a cleared host field, is ignored; no view is
        // added and the loader stays visible.
        if(nativeAd == null || nativeAd != ad) {
            return;
        }
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflating with the container as parent but attachToRoot false gives the view the
        // container's layout params, and addView then attaches it.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.banner_fb_native_layout, adLayout, false);
        adLayout.addView(adView);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_body);
        nativeAdSocialContext.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action; its text is still set.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The MediaView goes in as the icon view, and only the title and the call-to-action button
        // take clicks; the body and sponsored label do not.
        nativeAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);

        // Hidden only after all binding and registration succeed.
        loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
