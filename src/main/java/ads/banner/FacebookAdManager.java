/*
 * Loads and shows Facebook Audience Network interstitials, banners and two kinds of native ads,
 * rereading the AdsData from MyApplication on each call. Interstitials work in two phases:
 * loadInterstitial creates and loads an ad, and showInterstitial later answers its caller through
 * pendingCallback, either at once or from interstitialListener when the ad closes or fails. When
 * an interstitial closes, adReady goes false, an InterstitialDelayReset is scheduled to set it
 * back to true, and the next ad starts loading. Banner and native loaders put a loader view into
 * the host container and pass the container to a listener that fills it when the ad arrives. The
 * shared loaderView field is overwritten by each request, so listeners keep their own reference to
 * it.
 */
package ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.model.AdsData;

public class FacebookAdManager {

    /**
     * Created on first getInstance call and shared by every caller, so all fields below are global
     * state.
     */
    public static FacebookAdManager instance;

    public static FacebookAdManager getInstance() {
        if (instance == null) {
            instance = new FacebookAdManager();
        }
        return instance;
    }

    public InterstitialAd interstitialAd;
    /**
     * Starts true; set false after each dismissal until the cooldown ends, and also when
     * loadInterstitial finds Facebook ads off.
     */
    public boolean adReady = true;
    public AdsData adsData;
    /**
     * Loader added by the most recent banner or native request.
     */
    public LinearLayout loaderView;
    /**
     * Set from the config by loadInterstitial; both native loaders hide their container when it is
     * false.
     */
    public boolean adsEnabled = true;
    /**
     * Full native ads and compact native ads use separate fields, so one kind of request does not
     * replace the other's ad.
     */
    public NativeAd nativeAd;
    public NativeAd nativeBannerAd;
    public RewardedVideoAd rewardedVideoAd;
    public interface DisplayCallback {
        void onResult(String status);
    }
    /**
     * Each reply path calls it once and then sets it to null, so a later listener event cannot
     * answer the same caller twice.
     */
    public DisplayCallback pendingCallback;

    public InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            // With the field null, the next showInterstitial replies at once and starts a fresh
            // load.
            interstitialAd = null;
            if (pendingCallback != null) {
                pendingCallback.onResult("error");
                pendingCallback = null;
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // No action needed here
        }

        @Override
        public void onAdClicked(Ad ad) {
            // No action needed here
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            interstitialAd = null;
            adReady = false;

            // Block further interstitials until the cooldown (in seconds) has passed
            int cooldown = 30;
            if (adsData != null) {
                // The counter must be a decimal count of seconds; a value of "45" gives a 45 *
                // 1000 = 45000 ms delay.
                cooldown = Integer.parseInt(adsData.getCommancounter());
            }
            // Until this Runnable runs, showInterstitial answers " Ad Delay, Not Show" even if the
            // next ad has already loaded.
            new Handler().postDelayed(new InterstitialDelayReset(FacebookAdManager.this), cooldown * 1000);
            // Starts loading the next ad right away, so it is usually ready when the cooldown
            // ends.
            loadInterstitialAd();

            if (pendingCallback != null) {
                pendingCallback.onResult("dismissed");
                pendingCallback = null;
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // No action needed here
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // No action needed here
        }
    };

    public void showInterstitial(Activity activity, DisplayCallback callback) {
        // Stored before any check, so every branch below replies through the same field and clears
        // it.
        this.pendingCallback = callback;
        adsData = MyApplication.instance.getAdsData();
        try {
            // Shows only when both the common status and the Facebook status equal "1" ignoring
            // case; any other value, or no config, stops here.
            if (adsData == null || !adsData.getCommanadstatus().equalsIgnoreCase("1") || !adsData.getFacebookadstatus().equalsIgnoreCase("1")) {
                AdLoaderDialog.getInstance().dismiss();
                if (pendingCallback != null) {
                    pendingCallback.onResult("  Ad stop by admin");
                    pendingCallback = null;
                }
                return;
            }

            // No ad has been created yet: the caller gets "dismissed" so it can continue without
            // waiting, and a load starts for the next call.
            if (interstitialAd == null) {
                AdLoaderDialog.getInstance().dismiss();
                if (pendingCallback != null) {
                    pendingCallback.onResult("dismissed");
                    pendingCallback = null;
                }
                loadInterstitial(activity);
                return;
            }

            // Still inside the cooldown that follows the previous dismissal.
            if (!adReady) {
                if (pendingCallback != null) {
                    pendingCallback.onResult(" Ad Delay, Not Show");
                    pendingCallback = null;
                }
                return;
            }

            // Closes the loading dialog before the full-screen ad appears.
            AdLoaderDialog.getInstance().dismiss();
            // pendingCallback stays set until onInterstitialDismissed or onError replies. An ad
            // still loading is not shown, so that caller is answered now.
            if (!interstitialAd.show() && pendingCallback != null) {
                pendingCallback.onResult(" Ad Delay, Not Show");
                pendingCallback = null;
            }

        } catch (Exception e) {
            // Any exception from the config getters or the SDK ends in a "  Ad failed to load"
            // reply.
            e.printStackTrace();
            AdLoaderDialog.getInstance().dismiss();
            if (pendingCallback != null) {
                pendingCallback.onResult("  Ad failed to load");
                pendingCallback = null;
            }
        }
    }

    public void loadInterstitial(Activity activity) {
        adsData = MyApplication.instance.getAdsData();
        // Both statuses must be "1"; otherwise interstitials and native ads are switched off
        // through the two flags.
        if (adsData != null && adsData.getCommanadstatus().equalsIgnoreCase("1") && adsData.getFacebookadstatus().equalsIgnoreCase("1")) {
            interstitialAd = new InterstitialAd(activity, adsData.getFbintertialid());
            // loadInterstitialAd replaces the instance created just above with one built on
            // MyApplication.appContext, and loads that one.
            loadInterstitialAd();
            adsEnabled = true;
        } else {
            // Nothing here sets adReady back to true; in this class only InterstitialDelayReset
            // and the field's initial value do.
            adReady = false;
            adsEnabled = false;
        }
    }

    public final void loadInterstitialAd() {
        // Makes sure MyApplication.instance is non-null before getAdsData() is called on it.
        if (MyApplication.instance == null) {
            MyApplication.instance = new MyApplication();
        }

        // Load config first
        adsData = MyApplication.instance.getAdsData();

        // Now create InterstitialAd with Facebook placement ID
        interstitialAd = new InterstitialAd(MyApplication.appContext, adsData.getFbintertialid());

        // Loading success is not reported; showInterstitial just tries show(), which returns false
        // while the ad is still loading.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
    }

    @SuppressLint("WrongConstant")
    public void loadNativeAd(Activity activity, NativeAdLayout nativeAdLayout) {

        // A false flag skips the loader and the request and only hides the container.
        if (adsEnabled) {
            nativeAdLayout.setVisibility(View.VISIBLE);
            // NativeAdLoadListener keeps the loader that loaderView holds when it is created, and
            // hides it once the ad is bound.
            loaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_native_loader_dialog, nativeAdLayout, false);
            // The loader is added before the request so it shows while the ad loads.
            nativeAdLayout.addView(loaderView);
            adsData = MyApplication.instance.getAdsData();
            nativeAdLayout.setBackgroundResource(R.drawable.customadbg);

            if (adsData == null) {
                loaderView.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                return;
            }
            try {
                // An empty or missing native placement ID, or an exception from the getter, hides
                // both the loader and the container.
                if (!adsEnabled || adsData.getFbnativeid() == null || TextUtils.isEmpty(adsData.getFbnativeid())) {
                    loaderView.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                loaderView.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                return;
            }
            // Replacing the field makes earlier pending listeners ignore their loads, because
            // NativeAdLoadListener checks that the loaded ad is still this field.
            nativeAd = new NativeAd(activity, adsData.getFbnativeid());
            NativeAdLoadListener listener = new NativeAdLoadListener(this, activity, nativeAdLayout);
            // Request the ad
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
        }
        else
        {

            nativeAdLayout.setVisibility(View.GONE);

        }


    }

    /**
     * Unlike the native loaders, this does not check adsEnabled; it needs only a config with a
     * non-empty banner ID.
     */
    public void loadBannerAd(Activity activity, FrameLayout adLandingLayout) {
        loaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_banner_loader_dialog, adLandingLayout, false);
        adLandingLayout.setBackgroundResource(R.drawable.customadbg);


        AdsData data = MyApplication.instance.getAdsData();
        // Leaving the labeled block early skips the ad request but still reaches the final addView
        // for the loader.
        bannerSetup:
        {
            if (data == null) {
                loaderView.setVisibility(View.GONE);
                adLandingLayout.setVisibility(View.GONE);
            } else {
                try {
                    if (data.getFbbannerid() == null || TextUtils.isEmpty(data.getFbbannerid())) {
                        loaderView.setVisibility(View.GONE);
                        adLandingLayout.setVisibility(View.GONE);
                        break bannerSetup;
                    }
                } catch (Exception e) {
                    loaderView.setVisibility(View.GONE);
                    adLandingLayout.setVisibility(View.GONE);
                    break bannerSetup;
                }
                // Requests a banner at the SDK's fixed 50-dp-high size.
                AdView adView = new AdView(activity, data.getFbbannerid(), AdSize.BANNER_HEIGHT_50);
                // Request an ad
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(new BannerAdListener(this)).build());
                // The banner is added before the loader, so the loader sits above it in the
                // FrameLayout.
                adLandingLayout.addView(adView);
            }
        }
        // The loader view is added in every case, above the banner
        adLandingLayout.addView(loaderView);
    }

    @SuppressLint("WrongConstant")
    public void loadNativeBannerAd(Activity activity, FrameLayout nativeAdLayout) {

        if (adsEnabled) {
            nativeAdLayout.setVisibility(View.VISIBLE);
            loaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_native_loader_dialog, nativeAdLayout, false);

            // The caller must pass a NativeAdLayout; any other FrameLayout throws
            // ClassCastException here.
            NativeAdLayout adLayout = (NativeAdLayout) nativeAdLayout;
            // Load ad data

            adsData = MyApplication.instance.getAdsData();
            adLayout.setBackgroundResource(R.drawable.customadbg);

            nativeSetup:
            {
                if (adsData == null) {
                    loaderView.setVisibility(View.GONE);
                    adLayout.setVisibility(View.GONE);
                } else {
                    try {
                        if (!adsEnabled || adsData.getFbnativeid() == null || TextUtils.isEmpty(adsData.getFbnativeid())) {
                            loaderView.setVisibility(View.GONE);
                            adLayout.setVisibility(View.GONE);
                            break nativeSetup;
                        }
                    } catch (Exception e) {
                        loaderView.setVisibility(View.GONE);
                        adLayout.setVisibility(View.GONE);
                        break nativeSetup;
                    }
                    // Stored in nativeBannerAd, so a full native request that is running at the
                    // same time keeps its own ad.
                    nativeBannerAd = new NativeAd(activity, adsData.getFbnativeid());
                    FbNativeAdListener listener = new FbNativeAdListener(this,activity,adLayout);
                    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
                }
            }
            // The loader is added after the request and after any early exit from the block, so it
            // is the container's last child.
            nativeAdLayout.addView(loaderView);
        }
        else   {

            nativeAdLayout.setVisibility(View.GONE);

        }
    }
}
