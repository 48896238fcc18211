/*
 * Fills a NativeAdLayout once a full Facebook native ad has loaded. FacebookAdManager.loadNativeAd
 * creates one per request, capturing the manager's loaderView at that moment. onAdLoaded inflates
 * the fbnative template into the layout, copies the ad's text into it, registers the clickable
 * views with the SDK and hides that loader. The other callbacks do nothing.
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
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoadListener implements NativeAdListener {
    public final FacebookAdManager adManager;
    public final Activity activity;
    public final NativeAdLayout layout;
    /** The loader shown for this request; a later request replaces the manager's field. */
    public final LinearLayout loaderView;

    public NativeAdLoadListener(FacebookAdManager adManager, Activity activity, NativeAdLayout nativeAdLayout) {
        this.adManager = adManager;
        this.activity = activity;
        this.layout = nativeAdLayout;
        this.loaderView = adManager.loaderView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores the load when a newer loadNativeAd call has replaced the manager's nativeAd, so
        // only the latest request fills a layout.
        if (adManager.nativeAd == null || adManager.nativeAd != ad) return;

        // Clears any earlier view registration on this ad before a new template is registered.
        adManager.nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with the layout as parent for layout params but not attached, then added
        // explicitly on the next line.
        LinearLayout customnativeTemplate = (LinearLayout) inflater.inflate(R.layout.fbnative, layout, false);

        layout.addView(customnativeTemplate);

        LinearLayout adChoicesContainer = customnativeTemplate.findViewById(R.id.ad_choices_container);
        // The options view is bound to both the ad and the outer NativeAdLayout, and placed first
        // in the template's ad-choices container.
        AdOptionsView adOptionsView = new AdOptionsView(activity, adManager.nativeAd, layout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = customnativeTemplate.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = customnativeTemplate.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = customnativeTemplate.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = customnativeTemplate.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = customnativeTemplate.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = customnativeTemplate.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = customnativeTemplate.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(adManager.nativeAd.getAdvertiserName());
        nativeAdBody.setText(adManager.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(adManager.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the template layout does not
        // shift when the ad has no call to action.
        nativeAdCallToAction.setVisibility(adManager.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(adManager.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(adManager.nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Passes the media and icon views along with the clickable list, so taps on other template
        // views do not trigger the ad.
        adManager.nativeAd.registerViewForInteraction(customnativeTemplate, nativeAdMedia, nativeAdIcon, clickableViews);
        // Hides the loader that was captured for this request, even if the manager's field now
        // holds a newer one.
        loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onMediaDownloaded(Ad ad) {}
}
