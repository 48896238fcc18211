/*
 * Routes results like AdStatusHandler but falls back to AdManager's interstitial. For
 * "status_filedtoload" or "status_not_completed", the interstitial's own status is discarded and
 * the original result is forwarded to callback; other results pass straight through.
 */
package ads.banner;

import android.app.Activity;

public final class AdStatusRouter implements AdManager2.ResultCallback {

    @Override
    public final void onResult(String result) {
        if (result.contains("status_filedtoload")) {
            AdManager.getInstance().showInterstitial(activity, new FailedToLoadForwarder(callback, result));
        } else if ((result.contains("status_not_completed"))) {
            AdManager.getInstance().showInterstitial(activity, new NotCompletedForwarder(callback, result));
        } else {
            callback.onResult(result);
        }
    }

    public AdStatusRouter(Activity activity, AdManager2.ResultCallback resultCallback) {
        this.activity = activity;
        this.callback = resultCallback;
    }

    public final Activity activity;
    public final AdManager2.ResultCallback callback;
}
