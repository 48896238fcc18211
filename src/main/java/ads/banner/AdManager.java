/*
 * Loads interstitial, adaptive banner, full native, compact native and rewarded ads and places
 * them in the caller's activity and FrameLayouts, fetching a fresh AdsData at the start of each
 * public method. showInterstitial gates display on two status strings, on interstitialReady and on
 * the static showCount, and reports outcomes through the single callback field. The paths that
 * finish a request clear that field to null. Each loaded interstitial carries an
 * InterstitialContentCallback, which on dismissal clears the ad, starts a cooldown through
 * ShowDelayReset and reloads. The banner and native methods add a loader view first and hide or
 * replace it when an ad arrives; a failed load leaves the loader showing.
 */
package ads.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.model.AdsData;

/**
 * Process-wide ad singleton. Ad unit ids and switches come from MyApplication.instance. Call
 * it on the main thread: its methods touch views and create Handlers bound to the calling thread's
 * looper.
 */
public class AdManager {
    /**
     * Created lazily by getInstance without locking, which relies on every caller being on the
     * main thread.
     */
    public static AdManager instance=null;
    /**
     * Static counter of showInterstitial calls; a ready ad is shown only once it reaches 2, and it
     * then resets to 0, so after a show at least two more calls are needed before the next one.
     */
    public static int showCount=0;
    /**
     * Callback of the latest showInterstitial call, overwritten on every call; the paths that
     * answer it set it to null afterwards so later ad events do not reach it.
     */
    public AdCallback callback;
    public LinearLayout loaderView;
    /**
     * Latest full and compact native ads, held so each can be destroyed when its replacement
     * loads.
     */
    public NativeAd nativeAd,bannerNativeAd;
    /**
     * Null until a load succeeds, and again after the ad is dismissed or fails to show;
     * showInterstitial treats null as a cue to start a load.
     */
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public AdsData adsData;
    /**
     * interstitialReady is the cooldown gate, false from an interstitial dismissal until
     * ShowDelayReset runs; bannerEnabled gates the banner and both native formats.
     */
    public boolean interstitialReady=true,bannerEnabled=true,nativeFacebookNext=false,compactNativeFacebookNext=false;
    public boolean bannerFacebookNext = false;
    /**
     * Written by InterstitialContentCallback: true while the interstitial is on screen, false
     * after dismissal or a show failure.
     */
    public boolean interstitialShowing=false;
    /**
     * Set by loadRewardedAd or RewardedAdLoader and cleared by RewardedContentCallback.
     */
    public RewardedAd rewardedAd=null;

    public AdManager(){}
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }


    /**
     * Checks run in this order: both admin status strings must equal "1", ignoring case, or the
     * call reports "  Ad stop by admin". A null ad reports "dismissed" and starts a load. An ad in
     * cooldown reports " Ad Delay, Not Show". Otherwise the ad shows only when showCount has
     * reached 2. Example: with an ad ready and showCount at 0, the first call makes it 1 and
     * reports a delay; the second makes it 2, resets it and shows the ad.
     */
    public  void showInterstitial(Activity activity, AdCallback callback){
        // Incremented before any gate, so calls stopped by admin or made while no ad is loaded
        // still count toward the next show.
        showCount++;
        this.callback=callback;
        adsData = MyApplication.instance.getAdsData();
        if(adsData!=null) {
            if (adsData.getCommanadstatus().equalsIgnoreCase("1") && adsData.getAdmobadstatus().equalsIgnoreCase("1")) {

            }else {
                AdLoaderDialog.getInstance().dismiss();
                if(this.callback!=null){
                    this.callback.onStatus("  Ad stop by admin");
                    this.callback=null;
                }
                return;
            }
        }else {
            AdLoaderDialog.getInstance().dismiss();
            if(this.callback!=null){
                this.callback.onStatus("  Ad stop by admin");
                this.callback=null;
            }
            return;
        }

        try{
        // With nothing loaded, the caller is released at once with "dismissed" rather than
        // waiting; the ad requested here serves a later call.
        if (interstitialAd == null) {
            AdLoaderDialog.getInstance().dismiss();
            if (this.callback != null) {
                this.callback.onStatus("dismissed");
                this.callback = null;
            }
            loadInterstitial(activity);
        } else if (!interstitialReady) {
            if (this.callback != null) {
                this.callback.onStatus(" Ad Delay, Not Show");
                this.callback = null;
            }
        } else if (showCount>=2){
            showCount=0;
            // The loader dialog stays up for 600 ms before the ad covers the screen; this
            // request's callback is answered later by InterstitialContentCallback, when the ad
            // closes or fails to show.
            AdLoaderDialog.getInstance().show(activity);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdLoaderDialog.getInstance().dismiss();
                    interstitialAd.show(activity);
                }
            }, 600);

        }else {
            callback.onStatus(" Ad Delay, Not Show");
        }
    }catch (Exception e){
        e.printStackTrace();
        AdLoaderDialog.getInstance().dismiss();
        if (this.callback != null) {
            this.callback.onStatus("  Ad failed to load");
            this.callback = null;
        }
    }
    }



    /**
     * Requests an interstitial with adsData's interstitial id, so adsData must already have been
     * set by a show method. On success the ad is stored with a content callback bound to this
     * manager and activity. On failure the field is cleared and any pending callback gets
     * "dismissed".
     */
    public final void loadInterstitial(Activity activity){
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adsData.getAdmobintertialid(), adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this,AdManager.this,activity));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
                super.onAdFailedToLoad(adError);
                if(callback!=null){
                    callback.onStatus("dismissed");
                    callback=null;
                }

            }
        });
    }

    /**
     * Shows an anchored adaptive banner across the screen width. The container is hidden instead
     * when there is no ad data, when bannerEnabled is false, or when the banner id is null or
     * empty.
     */
    @SuppressLint("WrongConstant")
    public void showBannerAd(Activity activity, FrameLayout frm_ad){
        frm_ad.setBackgroundResource(R.drawable.customadbg);
        // Each call keeps its own loader, so a later ad request cannot redirect this listener.
        final LinearLayout loaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_banner_loader_dialog, frm_ad, false);
        adsData = MyApplication.instance.getAdsData();
        if(adsData==null){
            frm_ad.setVisibility(View.GONE);
            return;
        }

        try {
            if (bannerEnabled&&adsData.getAdmobbannerid() != null && !TextUtils.isEmpty(adsData.getAdmobbannerid()) ){

            } else {
                frm_ad.setVisibility(View.GONE);
                return;
            }
        }catch (Exception e){
            frm_ad.setVisibility(View.GONE);
            return;
        }
        frm_ad.addView(loaderView);
        AdView adView = new AdView(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive size API takes dp, so pixels are divided by density; for example, 1080 px
        // at density 2.75 gives 392 dp, truncated from 392.7.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        adView.setAdSize(adSize);
        adView.setAdUnitId(adsData.getAdmobbannerid());
        adView.loadAd(new AdRequest.Builder().build());


        // A successful load hides only this call's loader; a failed load leaves the loader
        // visible.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loaderView.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });

        // Added after the loader, so the banner is drawn above it in the FrameLayout.
        frm_ad.addView(adView);
    }

    /**
     * With ad data, bannerEnabled and a non-empty native id, makes the container visible, adds a
     * loader and requests one ad. On load it replaces every child with an admobnative view filled
     * by populateNative; otherwise the container is hidden and nothing is requested.
     */
    @SuppressLint("WrongConstant")
    public void showNativeAd(Activity activity, final FrameLayout frm_ad){
        final LinearLayout loaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_native_loader_dialog, frm_ad, false);
        adsData = MyApplication.instance.getAdsData();
        if(adsData==null){
            frm_ad.setVisibility(View.GONE);
            return;
        }else {
        try {
            if (bannerEnabled&&adsData.getAdmobnativeid() != null && !TextUtils.isEmpty(adsData.getAdmobnativeid()) ){

            } else {
                frm_ad.setVisibility(View.GONE);
                return;
            }
        }catch (Exception e){
            frm_ad.setVisibility(View.GONE);
            return;
        }
         frm_ad.setVisibility(View.VISIBLE);
        }
         frm_ad.addView(loaderView);
        frm_ad.setBackgroundResource(R.drawable.customadbg);
        AdLoader adLoader = new AdLoader.Builder(activity, adsData.getAdmobnativeid())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {



                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Only the latest full native ad is held; the previous one is destroyed
                        // before the field takes the new one.
                        if (AdManager.this.nativeAd != null) {
                            AdManager.this.nativeAd.destroy();
                        }
                        AdManager.this.nativeAd = nativeAd;
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.admobnative, null);

                        populateNative(adView, AdManager.this.nativeAd);


                        // removeAllViews also removes the loader, so the setVisibility call that
                        // follows acts on a detached view.
                        frm_ad.removeAllViews();
                        frm_ad.addView(adView);
                        loaderView.setVisibility(View.GONE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Registers each asset view of the inflated layout with the NativeAdView, then fills them. A
     * missing body or call to action becomes INVISIBLE and a missing icon becomes GONE.
     * setNativeAd runs last, after every asset view is registered and filled.
     */
    private void populateNative(NativeAdView adView, NativeAd nativeAd) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText( nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);

            ((Button) adView.getCallToActionView()).setText( nativeAd.getCallToAction());

        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Advertiser and star rating are never both visible: an advertiser hides the rating, and
        // without one the rating shows only if present.
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Same flow as showNativeAd, but it inflates banner_native_layout, fills it with
     * populateCompactNative and keeps the ad in bannerNativeAd, so a full and a compact native ad
     * can be held at once.
     */
    @SuppressLint("WrongConstant")
    public void showCompactNativeAd(Activity activity, final FrameLayout frm_ad){
        final LinearLayout loaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ads_native_loader_dialog, frm_ad, false);
        adsData = MyApplication.instance.getAdsData();
        if(adsData==null){
            frm_ad.setVisibility(View.GONE);
            return;
        }else {
            try {
                if (bannerEnabled && adsData.getAdmobnativeid() != null && !TextUtils.isEmpty(adsData.getAdmobnativeid())) {

                } else {
                    frm_ad.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                frm_ad.setVisibility(View.GONE);
                return;
            }
            frm_ad.setVisibility(View.VISIBLE);
        }
        frm_ad.addView(loaderView);

        frm_ad.setBackgroundResource(R.drawable.customadbg);

        AdLoader adLoader = new AdLoader.Builder(activity, adsData.getAdmobnativeid())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {



                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        if (bannerNativeAd != null) {
                            bannerNativeAd.destroy();
                        }
                        bannerNativeAd = nativeAd;
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.banner_native_layout, null);

                        populateCompactNative(adView, bannerNativeAd);


                        frm_ad.removeAllViews();
                        frm_ad.addView(adView);
                        loaderView.setVisibility(View.GONE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Like populateNative, but with no media view and no star rating; the price, store and
     * advertiser views are registered but not filled.
     */
    private void populateCompactNative(NativeAdView adView, NativeAd nativeAd) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText( nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);

            ((Button) adView.getCallToActionView()).setText( nativeAd.getCallToAction());

        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAd);

    }
    /**
     * Receives status strings such as "dismissed", " Ad Delay, Not Show" or "  Ad stop by admin";
     * the leading spaces are part of the text.
     */
    public interface AdCallback {
        void onStatus(String res);
    }
    /**
     * Preloads into rewardedAd only when both status strings equal "1", compared case-sensitively
     * unlike in showInterstitial. It reports nothing, and a failed load just clears the field.
     */
    public void loadRewardedAd(Activity activity){
        adsData =  MyApplication.instance.getAdsData();
        if(adsData!=null){
            if(adsData.getAdmobadstatus().equals("1")&&adsData.getCommanadstatus().equals("1")){

            }else {
                return;
            }
        }else {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, adsData.getAdmobrewardid(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;

            }
        });
    }
}
