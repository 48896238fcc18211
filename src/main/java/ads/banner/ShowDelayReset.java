/*
 * Posted after an interstitial closes; setting interstitialReady to true ends the cooldown.
 */
package ads.banner;

public class ShowDelayReset implements Runnable {
    public void run() {
        owner.interstitialReady=true;
    }

    public ShowDelayReset(AdManager owner) {
        this.owner = owner;
    }

    public final AdManager owner;
}
