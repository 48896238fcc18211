package app.gallery;

import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

/**
 * Hides the filter name on the main thread.
 */
public class HideViewRunnable implements Runnable {
    public final ActivityAdvancedCamera.FilterSelectCallback callback;

    @Override
    public void run() {
        // GONE, so the view also gives up its layout space.
        this.callback.activity.filterNameText.setVisibility(View.GONE);
    }

    public HideViewRunnable(ActivityAdvancedCamera.FilterSelectCallback callback) {
        this.callback = callback;
    }
}
