/*
 * Sets up the Audience Network, Mobile Ads and Firebase Analytics SDKs when the process starts,
 * puts itself and its context in static fields, and keeps the preferences that hold the stored ads
 * configuration. getAdsData reads prefs, which is assigned only in onCreate, so it must not run
 * before onCreate; hasInternet uses no instance state and blocks the thread that calls it.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.model.AdsData;

import ads.banner.AdInitListener;
import ads.banner.ConnectivityChecker;

import java.net.InetAddress;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MyApplication extends Application {

    public static Context appContext;
    /**
     * Set in onCreate, so code that reaches prefs through this field gets null before then.
     */
    public static MyApplication instance = null;
    public SharedPreferences prefs;
    public boolean initialized = false;

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);

        appContext = getApplicationContext();
        instance = this;
        MultiDex.install(this);

        prefs = getApplicationContext().getSharedPreferences("AdsDataPrefs", Context.MODE_PRIVATE);
        // Goes through instance, which works only because instance was assigned a few lines above;
        // the flag is written as true on every process start.
        instance.prefs.edit().putBoolean("isdatawritefirst", true).apply();

        FirebaseAnalytics.getInstance(this);

        // Any exception from ads initialization is dropped so the rest of onCreate still runs.
        try {
            MobileAds.initialize(this, AdInitListener.INSTANCE);
        } catch (Exception ignored) {
        }

        getSharedPreferences("iPhoneWallpapers", Context.MODE_PRIVATE);

    }

    /**
     * Runs ConnectivityChecker on a new single-thread executor, shut down before returning, and
     * blocks the caller for up to timeoutMs milliseconds. It returns false on interrupt, task
     * failure, timeout or a null address.
     */
    public boolean hasInternet(int timeoutMs) {
        // Starts true and is cleared only by a caught exception or a null result, so a look-up
        // that finishes in time counts as connected.
        boolean hasInternet = true;
        InetAddress inetAddress = null;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        try {
            Future<InetAddress> future = executorService.submit(ConnectivityChecker.INSTANCE);

            inetAddress = future.get(timeoutMs, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException e) {
            Log.e("TAGcheckspeed", "checkinternetspeed: " + e);
            hasInternet = false;
        } catch (ExecutionException e) {
            Log.e("TAGcheckspeed", "checkinternetspeed: " + e);
            hasInternet = false;
        } catch (TimeoutException e) {
            Log.e("TAGcheckspeed", "checkinternetspeed: " + e);
            hasInternet = false;
        } finally {
            // Ends the worker, and interrupts a look-up that timed out.
            executorService.shutdownNow();
        }
        if (inetAddress == null || inetAddress.equals("")) {
            hasInternet = false;
        }

        return hasInternet;
    }


    /**
     * Parses the JSON under allads_details again on each call, so every call returns a new object
     * and edits made to it are not saved back.
     */
    public AdsData getAdsData() {
        return new Gson().fromJson(prefs.getString("allads_details", ""), AdsData.class);
    }

}
