/*
 * No-op initialization listener for the mobile ads SDK, shared through INSTANCE;
 * onInitializationComplete ignores the status it receives.
 */
package ads.banner;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener INSTANCE = new AdInitListener();

    public final void onInitializationComplete(InitializationStatus status) {
    }

    public AdInitListener() {
    }
}
