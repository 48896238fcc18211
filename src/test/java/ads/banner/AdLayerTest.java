/*
 * Drives AdManager2 under Robolectric using configs stored by AdsConfig, and records every
 * callback string in results so each test can assert both answers and their order. Each AdsConfig
 * call clears the ad singletons and the show count, so every scenario starts on fresh managers.
 * Loads, dismissals and the cool-down only advance when idle() moves the main looper's clock.
 * Tests cover interstitials, rewarded ads on both networks, and banner, native and native-banner
 * slots.
 */
package ads.banner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.LoadAdError;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** AdManager2's routing by config, over the AdMob and Facebook stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Posted and delayed work on the main looper runs only when this shadow's clock is advanced,
     * which keeps every timing step explicit.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final List<String> results = new ArrayList<>();
    /**
     * Every callback string is appended here; JUnit builds a new test instance per test, so each
     * test starts with an empty list.
     */
    private final AdManager2.ResultCallback record = results::add;

    private static AdManager2 ads() {
        return AdManager2.getInstance();
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due within it.
     */
    private void idle(long millis) {
        looper.idleFor(Duration.ofMillis(millis));
    }

    /**
     * Six calls give six answers in order. With no config both calls answer "No ads". With both
     * networks at "2", the interstitial answers "No ads" and rewarded answers "status 2". With
     * backad "0", the back interstitial answers "No ads". With commanadstatus "2", rewarded
     * answers "status 2". Each set call rebuilds from the stored file, so an earlier override
     * never carries into the next.
     */
    @Test
    public void answersWithoutAdsOrAlternatesByConfig() throws Exception {
        AdsConfig.clear();
        ads().showInterstitial(activity, record);
        ads().loadRewardedAd(activity, record);
        AdsConfig.set("admobadstatus", "2", "facebookadstatus", "2");
        ads().showInterstitial(activity, record);
        ads().loadRewardedAd(activity, record);
        AdsConfig.set("backad", "0");
        ads().showBackInterstitial(activity, record);
        AdsConfig.set("commanadstatus", "2");
        ads().loadRewardedAd(activity, record);
        assertEquals(Arrays.asList("No ads", "No ads", "No ads", "status 2", "No ads", "status 2"), results);

        // Both networks on: Facebook first, then AdMob (the only one that counts shows).
        AdsConfig.set();
        // The back interstitial goes to Facebook: its interstitial object exists but AdManager's
        // show count stays 0.
        ads().showBackInterstitial(activity, record);
        assertEquals(0, AdManager.showCount);
        assertNotNull(FacebookAdManager.getInstance().interstitialAd);
        // The next interstitial goes to AdMob, which raises the show count to 1.
        ads().showInterstitial(activity, record);
        assertEquals(1, AdManager.showCount);
        // Indexes 6 and 7 follow the six earlier answers; both calls end in a dismissal.
        assertEquals(Arrays.asList("dismissed", "dismissed"), results.subList(6, 8));
    }

    /** None cached: answers at once and loads; then the ad shows; then the cool-down (commancounter s). */
    private void showThenCoolDown(String offNetwork, boolean admob) throws Exception {
        AdsConfig.set(offNetwork, "2");
        results.clear();
        ads().showInterstitial(activity, record);
        // After 10 ms the first call has answered and started a load; the second call then
        // arrives. The loader dialog shows only when AdMob serves it, that is, when Facebook is
        // the network turned off.
        idle(10);
        ads().showInterstitial(activity, record);
        Dialog loader = AdLoaderDialog.getInstance().dialog;
        assertEquals(admob, loader != null && loader.isShowing());
        // 700 ms lets both pending shows finish, so two "dismissed" answers are recorded.
        idle(700);
        assertEquals(Arrays.asList("dismissed", "dismissed"), results);
        // Called at once after a show, the cool-down refuses it. The answer starts with a space.
        ads().showInterstitial(activity, record);
        assertEquals(" Ad Delay, Not Show", results.get(2));
        // 2000 ms is past the cool-down in the stored config, so the next call shows and dismisses
        // again.
        idle(2000);
        ads().showInterstitial(activity, record);
        idle(700);
        assertEquals("dismissed", results.get(3));
    }

    @Test
    public void eachNetworkShowsItsAdThenCoolsDown() throws Exception {
        showThenCoolDown("facebookadstatus", true);
        // After the AdMob run the loader dialog has been closed again.
        assertFalse(AdLoaderDialog.getInstance().dialog.isShowing());
        showThenCoolDown("admobadstatus", false);

        // Asked again while Facebook's first ad is still loading: answered at once, not left waiting.
        AdsConfig.set("admobadstatus", "2");
        results.clear();
        // No idle separates these two calls, so the second runs while the first Facebook load is
        // pending.
        ads().showInterstitial(activity, record);
        ads().showInterstitial(activity, record);
        assertEquals(Arrays.asList("dismissed", " Ad Delay, Not Show"), results);
    }

    @Test
    public void admobRewardedShowsCachedOrLoadedAdAndFallsBack() throws Exception {
        // With both networks on, rewarded goes to AdMob. Nothing is cached yet, so the loader
        // dialog shows until the ad completes 10 ms later.
        AdsConfig.set();
        ads().loadRewardedAd(activity, record);
        assertTrue(AdLoaderDialog.getInstance().dialog.isShowing());
        idle(10);
        assertEquals(Arrays.asList("status_completed"), results);

        // The dismissal preloaded the next one, which shows at once.
        assertNotNull(AdManager.getInstance().rewardedAd);
        // A cached rewarded ad skips the loader dialog.
        ads().loadRewardedAd(activity, record);
        assertFalse(AdLoaderDialog.getInstance().dialog.isShowing());
        idle(10);
        assertEquals(Arrays.asList("status_completed", "status_completed"), results);

        // Calls the load-failure callback directly with an empty LoadAdError, which answers
        // "status_filedtoload".
        new RewardedAdLoader(AdManager.getInstance(), new AdStatusRouter(activity, record), activity)
                .onAdFailedToLoad(new LoadAdError());
        assertEquals("status_filedtoload", results.get(2));
        // An empty AdMob rewarded id makes the request answer "dismissed" instead of showing an
        // ad.
        AdsConfig.set("admobrewardid", "");
        ads().loadRewardedAd(activity, record);
        assertEquals("dismissed", results.get(3));
    }

    @Test
    public void facebookRewardedVideoShowsAndFailureFallsBack() throws Exception {
        // With AdMob off, Facebook's rewarded video serves the request and its field is cleared
        // once it completes.
        AdsConfig.set("admobadstatus", "2");
        ads().loadRewardedAd(activity, record);
        idle(10);
        assertEquals(Arrays.asList("status_completed"), results);
        assertNull(FacebookAdManager.getInstance().rewardedVideoAd);

        // onError with null ad and error still answers "dismissed".
        new RewardedAdListener(FacebookAdManager.getInstance(), new AdStatusHandler(ads(), activity, record))
                .onError(null, null);
        assertEquals("dismissed", results.get(1));
    }

    /** Banner, native and native-banner slots for one config, each filled as a screen fills its one slot. */
    private FrameLayout[] slots() {
        // Each request is idled before the next, so each slot fills alone, unlike the back-to-back
        // requests in slotsRequestedTogetherEachFillAndDropTheirLoader.
        FrameLayout[] slots = {new FrameLayout(activity), new FrameLayout(activity), new FrameLayout(activity)};
        ads().showBannerAd(activity, slots[0]);
        idle(10);
        ads().showNativeAd(activity, slots[1]);
        idle(10);
        ads().showNativeBannerAd(activity, slots[2]);
        idle(10);
        return slots;
    }

    /** Whether slot still shows a "Loading ad..." placeholder (hidden views are not searched). */
    private static boolean loading(FrameLayout slot) {
        // findViewsWithText matches the placeholder text, so an empty result means no placeholder
        // is left.
        ArrayList<View> found = new ArrayList<>();
        slot.findViewsWithText(found, "Loading ad...", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void slotsRequestedTogetherEachFillAndDropTheirLoader() throws Exception {
        // Facebook: a native ad and a native banner asked for before either loads.
        AdsConfig.set("admobadstatus", "2");
        FrameLayout[] slots = {new FrameLayout(activity), new FrameLayout(activity)};
        // Both requests are made before any idle, so each must get its own ad view, told apart by
        // its layout's ids, and drop its placeholder.
        ads().showNativeBannerAd(activity, slots[0]);
        ads().showNativeAd(activity, slots[1]);
        idle(10);
        assertNotNull(slots[0].findViewById(R.id.ad_choices_container));
        assertNotNull(slots[1].findViewById(R.id.native_ad_title));
        for (FrameLayout slot : slots) assertFalse(loading(slot));

        // AdMob on a fresh ad manager, as on a screen opened before any other ad call.
        AdsConfig.set("facebookadstatus", "2");
        // Clearing the AdManager instance before each request means neither request finds a
        // manager set up by the other.
        AdManager.instance = null;
        ads().showNativeBannerAd(activity, slots[0]);
        AdManager.instance = null;
        ads().showNativeAd(activity, slots[1]);
        idle(10);
        assertNotNull(slots[0].findViewById(R.id.ad_media));
        assertNotNull(slots[1].findViewById(R.id.ad_headline));
    }

    @Test
    public void bannerAndNativeSlotsFollowConfig() throws Exception {
        AdsConfig.set("admobadstatus", "2", "facebookadstatus", "2");
        // With both networks off, every slot is hidden as GONE.
        for (FrameLayout slot : slots()) assertEquals(View.GONE, slot.getVisibility());

        AdsConfig.set("facebookadstatus", "2");
        FrameLayout[] admob = slots();
        // AdMob: the banner AdView is the slot's second child. The native slot has a headline but
        // no media view; the native banner has a media view.
        assertTrue(admob[0].getChildAt(1) instanceof com.google.android.gms.ads.AdView);
        assertNotNull(admob[1].findViewById(R.id.ad_headline));
        assertNull(admob[1].findViewById(R.id.ad_media));
        assertNotNull(admob[2].findViewById(R.id.ad_media));

        AdsConfig.set("admobadstatus", "2");
        FrameLayout[] facebook = slots();
        // Facebook: the banner AdView is the first child. The native slot has a title but no
        // ad-choices container; the native banner has one.
        assertTrue(facebook[0].getChildAt(0) instanceof com.facebook.ads.AdView);
        assertNotNull(facebook[1].findViewById(R.id.native_ad_title));
        assertNull(facebook[1].findViewById(R.id.ad_choices_container));
        assertNotNull(facebook[2].findViewById(R.id.ad_choices_container));
    }
}
