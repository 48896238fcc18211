package ads.banner;

/**
 * Forwards each status unchanged to the ResultCallback. aThis is not kept.
 */
public class FallbackAdCallback implements InterstitialAdManager.DisplayCallback {
    public final AdManager2.ResultCallback callback;

    public FallbackAdCallback(AdManager2 aThis, AdManager2.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String status) {
        callback.onResult(status);
    }
}
