/*
 * Routes a result string from an AdManager2 flow. "status_filedtoload" and "status_not_completed"
 * each trigger a FacebookAdManager interstitial, wrapping target and the caller's callback; every
 * other status goes straight to callback. Matching uses contains, and the first test wins.
 */
package ads.banner;

import android.app.Activity;

public final class AdStatusHandler implements AdManager2.ResultCallback {
    public final AdManager2 target;
    public final Activity host;
    public final AdManager2.ResultCallback callback;

    public AdStatusHandler(AdManager2 target, Activity host, AdManager2.ResultCallback callback) {
        this.target = target;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onResult(String status) {
        if (status.contains("status_filedtoload")) {
            FacebookAdManager.getInstance().showInterstitial(host, new FallbackAdCallback(target, callback));
        } else if (status.contains("status_not_completed")) {
            FacebookAdManager.getInstance().showInterstitial(host, new PopupAdCallback(target, callback));
        } else {
            callback.onResult(status);
        }
    }
}
