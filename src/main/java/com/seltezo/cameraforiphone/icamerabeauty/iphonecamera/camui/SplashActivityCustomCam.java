/*
 * Runs the splash screen: when the device is online it reads an ads config once from the "lioncam"
 * node of the Firebase Realtime Database, caches it as JSON in the app preferences, and then
 * configures ad loading. onCreate either starts fetchAdsFromFirebase or shows the no-internet
 * overlay. Both the data callback and the cancel callback of that fetch end in showAdsAndProceed.
 * That method feeds MyApplication.instance.getAdsData() to the ad managers and to the static
 * wallpaper URLs. It then hands off to AppOpenManager when both status flags are "1", or to a
 * SplashRunnable posted after 3 seconds otherwise.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.AppOpenManager;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.model.AdsData;

import ads.banner.AdManager;
import ads.banner.FacebookAdManager;
import app.gallery.ConnectionCheckClickListener;
import app.gallery.SplashRunnable;
import app.wallpaper.WallpaperConstants;

import java.util.Objects;

public class SplashActivityCustomCam extends AppCompatActivity {

    /**
     * Reveals the no-internet overlay that is already part of activity_splash and gives that
     * overlay to the ConnectionCheckClickListener on its yes button; nothing is fetched from here.
     */
    public void showNoInternetLayout() {
        RelativeLayout dialognointernet = (RelativeLayout) findViewById(R.id.dialognointernet);
        RelativeLayout yesButton = (RelativeLayout) findViewById(R.id.yes);

        yesButton.setOnClickListener(new ConnectionCheckClickListener(this, dialognointernet));
        dialognointernet.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null,
     * and true only while that network is connected or connecting.
     */
    public Boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void fetchAdsFromFirebase() {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("lioncam");
        // A single-value listener fires once with the node's current value and then detaches, so
        // later edits to the config are not seen during this launch.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                ref.onDisconnect();
                Log.e("TAGerror", "onCancelled: " + error);
                // The splash goes on even when the read is cancelled; showAdsAndProceed then uses
                // whatever getAdsData returns, which may be null.
                showAdsAndProceed();
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing node gives null here, and Gson writes it as the text null; datasaved
                // is set to true either way.
                AdsData ads = snapshot.getValue(AdsData.class);
                MyApplication.instance.prefs.edit().putString("allads_details", new Gson().toJson(ads)).apply();
                MyApplication.instance.prefs.edit().putBoolean("datasaved", true).apply();
                showAdsAndProceed();
                ref.onDisconnect();
            }
        });
    }

    public void showAdsAndProceed() {
        AdManager admanager = AdManager.getInstance();
        admanager.adsData = MyApplication.instance.getAdsData();
        // Ads load only when adsData exists and both status fields equal "1", ignoring case; every
        // other case forces interstitialReady and bannerEnabled to false.
        if (admanager.adsData != null && admanager.adsData.getCommanadstatus().equalsIgnoreCase("1")) {
            if (admanager.adsData.getAdmobadstatus().equalsIgnoreCase("1")) {
                admanager.loadInterstitial(this);
                admanager.bannerEnabled = true;
                admanager.loadRewardedAd(this);
            } else {
                admanager.interstitialReady = false;
                admanager.bannerEnabled = false;

            }
        } else {
            admanager.interstitialReady = false;
            admanager.bannerEnabled = false;
        }

        FacebookAdManager.getInstance().loadInterstitial(this);

        AdsData adsData = MyApplication.instance.getAdsData();

        // A null adsData throws here and is caught, leaving both static wallpaper URLs at their
        // old values; FullScreenActivity builds its image URLs from wallpaperBaseUrl.
        try {
            WallpaperConstants.wallpaperListUrl = adsData.getWallpaper1();
            WallpaperConstants.wallpaperBaseUrl = adsData.getWallpaper2();


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the check above, this comparison is case-sensitive. With both flags "1", the
        // static AppOpenManager fields are set before its constructor is called. Otherwise a
        // SplashRunnable is posted on this thread's looper to run after 3000 ms.
        if (adsData != null && adsData.getCommanadstatus().equals("1") && adsData.getAdmobadstatus().equals("1")) {
            AppOpenManager.pendingActivity = this;
            AppOpenManager.adUnitId = adsData.getAdmobopenappadbetaid();
            AppOpenManager.skipNextShow = false;
            AppOpenManager.startMainAfterAd = true;
            MyApplication app = MyApplication.instance;
            Objects.requireNonNull(app);
            new AppOpenManager(app);

        } else {
            (new Handler()).postDelayed(new SplashRunnable(this), 3000L);
        }


    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        // skipNextShow is held true for the whole splash and is cleared only in showAdsAndProceed, when
        // the app-open path is taken.
        AppOpenManager.skipNextShow = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both checks must pass: an active network and hasInternet(1000). Otherwise the
        // no-internet layout is shown and nothing is fetched.
        if (isNetworkAvailable() && MyApplication.instance.hasInternet(1000)) {
            fetchAdsFromFirebase();
        } else {
            showNoInternetLayout();
        }
    }

    @Override
    public void onResume() {
        // Set again on every resume, so a value cleared in showAdsAndProceed is back to true
        // whenever the splash returns to the front.
        AppOpenManager.skipNextShow = true;
        super.onResume();
    }
}
