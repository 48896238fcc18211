package ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.model.AdsData;

/**
 * Singleton that routes each ad request either to AdManager (the AdMob side) or to
 * FacebookAdManager (the Facebook side). A status of "2" turns a network off, and any other
 * value, even an empty one, counts as on.
 */
public class AdManager2 {

   /**
    * Only the interstitial and rewarded methods set this field. The view methods read into a local
    * of the same name instead.
    */
   public AdsData adsData;

    public interface ResultCallback {
        /**
         * Can run before the calling method returns, as on the "No ads" paths, or later from an ad
         * listener.
         */
        void onResult(String result); // status_completed, status_filedtoload, No ads, status 2, etc.
    }

    public static AdManager2 instance;
    /**
     * When both networks are on and this is true, the next interstitial goes through AdManager.
     * Each such call flips it, so the two networks take turns.
     */
    public boolean useAdMobNext = false;

    /**
     * Lazy and not synchronized. Call it from one thread only, or two instances could be created.
     */
    public static AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }
        return instance;
    }



    /**
     * The status getters are dereferenced directly, so they must not return null once AdsData is
     * present.
     */
    @SuppressLint("WrongConstant")
    public void showBannerAd(Activity activity, FrameLayout layout) {
        // Without this, calling again on the same container would stack banners.
        layout.removeAllViews();// Remove any previous ad
        AdsData adsData = MyApplication.instance.getAdsData(); // Load configuration

        if (adsData == null) {
            // No ad data, hide the container
            layout.setVisibility(View.GONE);
            return;
        }
        if (adsData.getFacebookadstatus().equalsIgnoreCase("2") && adsData.getAdmobadstatus().equalsIgnoreCase("2")) {
            // Both facebook and admob ads are disabled
            layout.setVisibility(View.GONE);
        }else if (adsData.getFacebookadstatus().equalsIgnoreCase("2")) {
            // Only AdMob ad is enabled
            AdManager.getInstance().bannerFacebookNext = true;
            // Setting the flag here means the next call with both networks on starts with
            // Facebook.
            AdManager.getInstance().showBannerAd(activity, layout);
        }else if (adsData.getAdmobadstatus().equalsIgnoreCase("2")) {
            // Only Facebook ad is enabled
            AdManager.getInstance().bannerFacebookNext = false;
            FacebookAdManager.getInstance().loadBannerAd(activity, layout);
        }
        else {
            // Both facebook and admob ads are enabled, alternate between them
            Log.d("chapadganju",adsData.getFacebookadstatus());
            Log.d("chapadganju1",adsData.getAdmobadstatus());
            // The flag is flipped before loading, so calls alternate. For example, if it starts
            // false, the first call goes to AdMob and sets it true, and the second goes to
            // Facebook.
            if (AdManager.getInstance().bannerFacebookNext) {
                AdManager.getInstance().bannerFacebookNext = false;
                FacebookAdManager.getInstance().loadBannerAd(activity, layout);
            } else {
                AdManager.getInstance().bannerFacebookNext =true;
                AdManager.getInstance().showBannerAd(activity, layout);
            }
        }

    }

    /**
     * Clears the container first, so each call leaves a single NativeAdLayout, even when the
     * container ends up hidden.
     */
    @SuppressLint("WrongConstant")
    public void showNativeAd(Activity activity, FrameLayout layout) {
        layout.removeAllViews();
        AdsData adsData = MyApplication.instance.getAdsData();
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        layout.addView(nativeAdLayout);

        if (adsData == null) {
            layout.setVisibility(View.GONE);
            return;
        }

        if (adsData.getFacebookadstatus().equalsIgnoreCase("2") && adsData.getAdmobadstatus().equalsIgnoreCase("2")) {
            // Both facebook and admob ads are disabled
            Log.d("chapadganju",adsData.getFacebookadstatus());
            layout.setVisibility(View.GONE);
        }else if (adsData.getFacebookadstatus().equalsIgnoreCase("2")) {
            // Only admob ad is enabled
            nativeAdLayout.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            // compactNativeFacebookNext is the alternation flag for compact native ads. True
            // sends the next call with both networks on to Facebook.
            AdManager.getInstance().compactNativeFacebookNext = true;
            AdManager.getInstance().showCompactNativeAd(activity, layout);
        }else if (adsData.getAdmobadstatus().equalsIgnoreCase("2")) {
            // Only facebook ad is enabled
            nativeAdLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().compactNativeFacebookNext = false;
            // loadNativeBannerAd casts its argument back to NativeAdLayout, so it must be given
            // this holder.
            FacebookAdManager.getInstance().loadNativeBannerAd(activity, nativeAdLayout);
        }else {
            // Both facebook and admob ads are enabled
            if (AdManager.getInstance().compactNativeFacebookNext) {
                nativeAdLayout.setVisibility(View.VISIBLE);
                AdManager.getInstance().compactNativeFacebookNext = false;
                FacebookAdManager.getInstance().loadNativeBannerAd(activity, nativeAdLayout);
            } else {
                nativeAdLayout.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                AdManager.getInstance().compactNativeFacebookNext = true;
                AdManager.getInstance().showCompactNativeAd(activity, layout);
            }
        }

    }

    /**
     * Reports "No ads" synchronously when AdsData is null or both statuses are "2". Every other
     * result comes unchanged from the chosen network.
     */
    public void showInterstitial(Activity activity, ResultCallback callback) {
        adsData = MyApplication.instance.getAdsData();
        if (adsData == null) {
            callback.onResult("No ads");
        }else if (adsData.getFacebookadstatus().equalsIgnoreCase("2") && adsData.getAdmobadstatus().equalsIgnoreCase("2")) {
            // Both facebook and admob ads are disabled
            callback.onResult("No ads");
        }else if (adsData.getFacebookadstatus().equalsIgnoreCase("2")) {
            // Only admob ad is enabled
            AdManager.getInstance().showInterstitial(activity, (String s) -> {
                callback.onResult(s);
            });
        }else if (adsData.getAdmobadstatus().equalsIgnoreCase("2")) {
            // Only facebook ad is enabled
            FacebookAdManager.getInstance().showInterstitial(activity, (String s) -> {
                callback.onResult(s);
            });
        }else {
            // Both facebook and admob ads are enabled
            if (useAdMobNext) {
                System.out.println("VV="+useAdMobNext);
                useAdMobNext = false;
                AdManager.getInstance().showInterstitial(activity, (String s) -> {
                callback.onResult(s);
                });
            } else {
                useAdMobNext = true;
                FacebookAdManager.getInstance().showInterstitial(activity, (String s) -> {
                    callback.onResult(s);
                });
            }
        }
    }

    /**
     * Runs only when getBackad() equals "1" exactly, which is case-sensitive, unlike the status
     * checks. Otherwise the result is "No ads". getBackad() must not be null.
     */
    public void showBackInterstitial(Activity activity, ResultCallback callback) {
        adsData = MyApplication.instance.getAdsData();

        if(adsData != null && adsData.getBackad().equals("1"))
        {
            if (adsData == null) {
                callback.onResult("No ads");
            }else if (adsData.getFacebookadstatus().equalsIgnoreCase("2") && adsData.getAdmobadstatus().equalsIgnoreCase("2")) {
                // Both facebook and admob ads are disabled
                callback.onResult("No ads");
            }else if (adsData.getFacebookadstatus().equalsIgnoreCase("2")) {
                // Only admob ad is enabled
                AdManager.getInstance().showInterstitial(activity, (String s) -> {
                    callback.onResult(s);
                });
            }else if (adsData.getAdmobadstatus().equalsIgnoreCase("2")) {
                // Only facebook ad is enabled
                FacebookAdManager.getInstance().showInterstitial(activity, (String s) -> {
                    callback.onResult(s);
                });
            }else {
                // Both facebook and admob ads are enabled
                if (useAdMobNext) {
                    System.out.println("VV="+useAdMobNext);
                    useAdMobNext = false;
                    AdManager.getInstance().showInterstitial(activity, (String s) -> {
                        callback.onResult(s);
                    });
                } else {
                    useAdMobNext = true;
                    FacebookAdManager.getInstance().showInterstitial(activity, (String s) -> {
                        callback.onResult(s);
                    });
                }
            }
        }
        else {
            callback.onResult("No ads");
        }
    }

    /**
     * Unlike the show methods, this requires an exact "1"; without AdsData it reports "No ads".
     * AdMob is tried first, and Facebook only when the AdMob status is not "1". "status 2" means
     * ads are off.
     */
    public void loadRewardedAd(Activity activity,ResultCallback callback) {
        adsData = MyApplication.instance.getAdsData();
        if (adsData == null) {
            callback.onResult("No ads");
        } else if (adsData.getCommanadstatus().equals("1")) {
            if(adsData.getAdmobadstatus().equals("1")) {
                // An empty AdMob reward id falls back to an AdManager interstitial, so the
                // callback gets interstitial results, not reward results.
                if(adsData.getAdmobrewardid().length()>0) {
                    AdManager adManager = AdManager.getInstance();
                    AdStatusRouter router = new AdStatusRouter(activity, callback);
                    AdsData data = MyApplication.instance.getAdsData();
                    // RewardedAd.load below reads the unit id from this field, so it must be set
                    // first.
                    adManager.adsData = data;
                    if (data != null && data.getAdmobadstatus().equals("1") && adManager.adsData.getCommanadstatus().equals("1")) {
                        // The loader is shown before either branch. The cached branch dismisses it
                        // at once. The load branch does not dismiss it in this method.
                        AdLoaderDialog.getInstance().show(activity);
                        if (adManager.rewardedAd != null) {
                            // A rewarded ad is already loaded, show it right away
                            AdLoaderDialog.getInstance().dismiss();
                            // Reuses the ad already cached on AdManager instead of loading a new
                            // one.
                            adManager.rewardedAd.show(activity, new UnusedRewardListener(adManager));
                            adManager.rewardedAd.setFullScreenContentCallback(new CachedRewardedContentCallback(adManager, activity, router));
                        } else {
                            adManager.adRequest = new AdRequest.Builder().build();
                            RewardedAd.load(activity, adManager.adsData.getAdmobrewardid(), adManager.adRequest, new RewardedAdLoader(adManager, router, activity));
                        }
                    } else {
                        router.onResult("status 2");
                    }
                }
                else {
                    AdManager.getInstance().showInterstitial(activity, (String s) -> {
                        callback.onResult(s);
                    });
                }
            } else if(adsData.getFacebookadstatus().equals("1")) {
                FacebookAdManager interstitialAdManager = FacebookAdManager.getInstance();
                // The handler is passed to RewardedAdListener as its ResultCallback.
                AdStatusHandler handler = new AdStatusHandler(this,activity,callback);
                AdsData data = MyApplication.instance.getAdsData();
                interstitialAdManager.adsData = data;
                // If this check fails, nothing is reported to the callback.
                if (data != null && data.getFacebookadstatus().equals("1") && interstitialAdManager.adsData.getCommanadstatus().equals("1")) {
                    // A new ad is built on every call and kept on the manager, so
                    // RewardedAdListener can destroy it on close.
                    RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, interstitialAdManager.adsData.getFbrewardid());
                    interstitialAdManager.rewardedVideoAd = rewardedVideoAd;
                    RewardedAdListener listener = new RewardedAdListener(interstitialAdManager, handler);
                    rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());
                }
            }
            else {
                callback.onResult("status 2");
            }
        }
        else
        {
            callback.onResult("status 2");
        }
    }

    /**
     * Same routing as showNativeAd, but for full native ads. It alternates with nativeFacebookNext, so
     * the compact and full native kinds take turns independently.
     */
    @SuppressLint("WrongConstant")
    public void showNativeBannerAd(Activity activity, FrameLayout layout) {
        // Clearing first keeps a single NativeAdLayout in the container per call.
        layout.removeAllViews();
        AdsData adsData = MyApplication.instance.getAdsData();
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        layout.addView(nativeAdLayout);
        if (adsData == null) {
            layout.setVisibility(View.GONE);
            return;
        }

        if (adsData.getFacebookadstatus().equalsIgnoreCase("2") && adsData.getAdmobadstatus().equalsIgnoreCase("2")) {
            // Both facebook and admob ads are disabled
            Log.d("chapadganju",adsData.getFacebookadstatus());
            layout.setVisibility(View.GONE);
        }else if (adsData.getFacebookadstatus().equalsIgnoreCase("2")) {
            // Only admob ad is enabled
            nativeAdLayout.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            AdManager.getInstance().nativeFacebookNext = true;
            AdManager.getInstance().showNativeAd(activity, layout);
        }else if (adsData.getAdmobadstatus().equalsIgnoreCase("2")) {
            // Only facebook ad is enabled
            nativeAdLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().nativeFacebookNext = false;
            FacebookAdManager.getInstance().loadNativeAd(activity, nativeAdLayout);
        }else {
            // Both facebook and admob ads are enabled
            if (AdManager.getInstance().nativeFacebookNext) {
                nativeAdLayout.setVisibility(View.VISIBLE);
                AdManager.getInstance().nativeFacebookNext = false;
                FacebookAdManager.getInstance().loadNativeAd(activity, nativeAdLayout);
            } else {
                nativeAdLayout.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                AdManager.getInstance().nativeFacebookNext = true;
                AdManager.getInstance().showNativeAd(activity, layout);
            }
        }

    }

}
