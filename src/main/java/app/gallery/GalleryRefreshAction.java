/*
 * Rx completion action that tells the gallery's pager adapter to redraw after its data changes.
 */
package app.gallery;

import io.reactivex.functions.Action;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

// Notifies the gallery's pager adapter that its data changed.
public class GalleryRefreshAction implements Action {
    public final ActivityGallery gallery;

    public GalleryRefreshAction(ActivityGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        try {
            // Any exception from the adapter is printed here instead of reaching the Rx chain.
            this.gallery.pagerAdapter.notifyDataSetChanged();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

}
