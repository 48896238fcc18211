/*
 * Rx error consumer that shows the error's message as a short toast on the gallery's application
 * context.
 */
package app.gallery;

import android.widget.Toast;

import io.reactivex.functions.Consumer;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

// Error callback that toasts the throwable's message.
public final class ToastErrorConsumer implements Consumer {

    public final ActivityGallery activity;

    public ToastErrorConsumer(ActivityGallery activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object error) {
        final ActivityGallery activityGallery = activity;
        try {
            // A non-Throwable argument fails this cast; the exception is caught and printed, and
            // no toast appears.
            Throwable throwable = (Throwable)error;
            Toast.makeText(activityGallery.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
