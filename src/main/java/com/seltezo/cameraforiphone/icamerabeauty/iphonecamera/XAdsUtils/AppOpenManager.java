package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.Commonusages.NoInternetConnection;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MainActivity;

import ads.banner.AdManager;

import java.util.Date;

/** Loads and shows app open ads and watches connectivity for started activities. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Passed unchanged to AppOpenAd.load, so each load uses whatever value this holds at the
     * moment loadAd runs.
     */
    public static String adUnitId = "";
    /**
     * When true, a freshly loaded ad is shown at once. Dismissing it then opens MainActivity from
     * pendingActivity. Every dismissal clears this flag.
     */
    public static boolean startMainAfterAd = false;

    /**
     * One-shot flag. The next showAdIfAvailable or loadAd call resets it to false instead of
     * showing or loading, so one skip request suppresses exactly one action.
     */
    public static boolean skipNextShow = false;
    /**
     * Finished and replaced by MainActivity when an ad is dismissed while startMainAfterAd is set.
     * It is nulled afterwards so the activity is not kept.
     */
    public static Activity pendingActivity = null;
    /** Set when the user leaves the app from an exit prompt, and cleared again by the splash. */
    public static boolean isExiting = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    /**
     * Static, and set before show() is called. A second ON_START or load callback that arrives
     * during the show therefore cannot start another ad.
     */
    public static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load. It stays 0 until then, but appOpenAd is also
     * null then, so isAdAvailable is still false.
     */
    public long loadTime = 0;

    public BroadcastReceiver networkReceiver;
    /** The last activity started, which the ad is shown on; dropped when it is destroyed. */
    public Activity currentActivity;

    /**
     * Registers for activity and process lifecycle callbacks.
     */
    public AppOpenManager(MyApplication myApplication) {
        // Activity callbacks drive the connectivity receiver, while the process lifecycle drives
        // showing the ad on each return to the foreground.
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load an ad if an unused one is still valid.
        if (isAdAvailable()) {
            return;
        }


        // A pending skip is consumed here too, so no request is made while the flag is set.
        if (!skipNextShow) {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // Called when an app open ad has loaded.
                            AppOpenManager.this.appOpenAd = ad;
                            // The 4-hour freshness check in isAdAvailable is measured from this
                            // time.
                            AppOpenManager.this.loadTime = (new Date()).getTime();
                            // A caller waiting to leave its screen gets the ad as soon as it
                            // arrives, rather than at the next foreground.
                            if (startMainAfterAd) {
                                showAdIfAvailable();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Called when an app open ad has failed to load.

                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(this.application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } else {
            skipNextShow = false;
        }
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // 4 hours is 14,400,000 ms. Past that, the cached ad counts as unavailable, and loadAd
        // fetches a new one.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Checks whether the ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded 3h59m ago gives 14,340,000 ms, which is under 14,400,000, so it is
        // still usable.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Do not show while another full-screen ad is showing.
        if (AdManager.getInstance().interstitialShowing) {
            return;
        }

        // The skip is used up without loading, and the next call behaves normally again.
        if (skipNextShow) {
            skipNextShow = false;
        } else if (!isShowingAd && isAdAvailable()) {

            Log.d("AppOpenManager", "Will show ad.");
            isShowingAd = true;

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The new activity is started before the pending one is finished, so
                            // the task is never left empty in between.
                            if (AppOpenManager.startMainAfterAd && AppOpenManager.pendingActivity != null) {
                                AppOpenManager.startMainAfterAd = false;
                                AppOpenManager.pendingActivity.startActivity(new Intent(AppOpenManager.pendingActivity, MainActivity.class));
                                AppOpenManager.pendingActivity.finish();
                                AppOpenManager.pendingActivity = null;
                            }
                            AppOpenManager.startMainAfterAd = false;
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            // The next ad is preloaded right after dismissal so a later foreground
                            // can show it.
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Ends as a dismissal does, so later ads and a pending start go on.
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }

                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The splash that waits for the ad has started before this manager was made.
            appOpenAd.show(currentActivity != null ? currentActivity : pendingActivity);
        } else {
            // With nothing showable, an ad is requested instead. loadAd returns early if a valid
            // one is already cached.
            loadAd();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        // The splash screen and the ad's own activity, matched by their toString text, never get
        // the network receiver.
        if (!activity.toString().contains("SplashActivityCustomCam") && !activity.toString().contains("AdActivity")) {
            // One receiver instance is shared by all activities. It launches NoInternetConnection
            // from the activity started last, not from the one it was first created for.
            if (networkReceiver == null) {
                networkReceiver = new BroadcastReceiver() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        Bundle bundle = intent.getExtras();
                        NetworkInfo info = bundle.getParcelable("networkInfo");
                        NetworkInfo.State state = info.getState();
                        // A non-connected broadcast is confirmed with a ping before the
                        // no-internet screen opens, so brief state changes do not trigger it.
                        // The ping blocks, so it runs on a worker thread, and the screen opens from
                        // the main thread.
                        if (state != NetworkInfo.State.CONNECTED) {
                            final Activity current = currentActivity;
                            new Thread(() -> {
                                boolean reachable;
                                try {
                                    Process process = Runtime.getRuntime().exec("ping -c 1 www.google.com");
                                    // Exit code 0 means a reply came back. Any other code or an
                                    // exception counts as offline.
                                    reachable = process.waitFor() == 0;
                                    process.destroy();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    reachable = false;
                                }
                                if (!reachable) {
                                    Intent noInternetIntent = new Intent(current, NoInternetConnection.class);
                                    noInternetIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    current.runOnUiThread(() -> current.startActivity(noInternetIntent));
                                }
                            }).start();
                        }
                    }
                };
            }

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on every start and paired with the unregister in onActivityStopped.
            activity.registerReceiver(networkReceiver, intentFilter);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The process ON_START fires when the whole app returns to the foreground, not for each
        // activity.
        showAdIfAvailable();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        try {
            if (networkReceiver != null) {
                try {
                    // Unregistering throws if this activity never registered it, as with the
                    // excluded activities. The catch only logs it.
                    activity.unregisterReceiver(networkReceiver);
                } catch (Exception e) {
                    Log.e("TAGnointernet", "onActivityStopped: " + e);
                }
            }
        } catch (Exception e) {
            Log.e("TAGdata", "onActivityStopped: " + e);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
