/*
 * AdCallback adapter that ignores the status it receives and passes the stored status on to the
 * wrapped AdManager2.ResultCallback.
 */
package ads.banner;

public final class FailedToLoadForwarder implements AdManager.AdCallback {
    @Override
    public final void onStatus(String res) {
        callback.onResult(status);
    }

    public FailedToLoadForwarder(AdManager2.ResultCallback callback, String status) {
        this.callback = callback;
        this.status = status;
    }

    public final AdManager2.ResultCallback callback;
    public final String status;
}
