/*
 * Ends the interstitial cooldown by setting adReady on the given FacebookAdManager back to true.
 */
package ads.banner;

public class InterstitialDelayReset implements Runnable {
    public final FacebookAdManager adManager;
    public InterstitialDelayReset(FacebookAdManager manager) {
        this.adManager = manager;
    }
    @Override
    public void run() {
        adManager.adReady = true;
    }
}
