package app.gallery;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

/**
 * Hides the filter name on the main thread.
 */
public class HideViewRunnable implements Runnable {
    public final ActivityAdvancedCamera.FilterSelectCallback holder;

    @Override
    public void run() {
        // 8 is View.GONE, so the view also gives up its layout space.
        this.holder.activity.filterNameText.setVisibility(8);
    }

    public HideViewRunnable(ActivityAdvancedCamera.FilterSelectCallback callback) {
        this.holder = callback;
    }
}
