package app.gallery;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

/**
 * Hides the toast view on the main thread.
 */
public class HideViewRunnable implements Runnable {
    public final ActivityAdvancedCamera.ToastAnimator holder;

    @Override // java.lang.Runnable
    public void run() {
        // 8 is View.GONE, so the view also gives up its layout space.
        this.holder.camera.toastView.setVisibility(8);
    }

    public HideViewRunnable(ActivityAdvancedCamera.ToastAnimator toastAnimator) {
        this.holder = toastAnimator;
    }
}
