package ads.banner;

/**
 * Forwards each status unchanged to the ResultCallback. owner is not kept.
 */
public class FallbackAdCallback implements FacebookAdManager.DisplayCallback {
    public final AdManager2.ResultCallback callback;

    public FallbackAdCallback(AdManager2 owner, AdManager2.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String status) {
        callback.onResult(status);
    }
}
