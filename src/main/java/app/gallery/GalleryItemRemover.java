package app.gallery;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.AppLogger;
import io.reactivex.functions.Consumer;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

/**
 * Removes the accepted item from the gallery list. Once the list is empty, the activity finishes
 * with RESULT_OK because nothing is left to show.
 */
public class GalleryItemRemover implements Consumer {

    public final ActivityGallery gallery;

    public GalleryItemRemover(ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void accept(Object obj) {
        try {
            ActivityGallery gallery = this.gallery;
            // A non-AppLogger argument throws ClassCastException, which the catch only logs.
            AppLogger temp = (AppLogger) obj;
            gallery.mediaItems.remove(temp);
            gallery.setResult(-1);
            if (gallery.mediaItems.size() == 0) {
                gallery.setResult(-1);
                gallery.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
