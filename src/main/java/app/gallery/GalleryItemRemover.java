/*
 * RxJava consumer that removes a delivered MediaItem from the gallery's list and sets the activity
 * result to OK. Once the list is empty, it closes the gallery.
 */
package app.gallery;

import android.app.Activity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.MediaItem;
import io.reactivex.functions.Consumer;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

public class GalleryItemRemover implements Consumer {

    public final ActivityGallery gallery;

    public GalleryItemRemover(ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void accept(Object obj) {
        try {
            ActivityGallery gallery = this.gallery;
            // A non-MediaItem argument throws ClassCastException, which the catch only logs.
            MediaItem item = (MediaItem) obj;
            // Removing an item that is not in the list leaves the list unchanged, but RESULT_OK is
            // still set below.
            gallery.mediaItems.remove(item);
            gallery.setResult(Activity.RESULT_OK);
            if (gallery.mediaItems.size() == 0) {
                gallery.setResult(Activity.RESULT_OK);
                gallery.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
