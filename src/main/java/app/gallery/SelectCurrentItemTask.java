/*
 * Moves the gallery pager to the first media item whose base name, as GalleryFiles.baseName gives
 * it, occurs within the activity's fileName; if no item matches, the pager stays where it is.
 */
package app.gallery;

import app.media.GalleryFiles;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

public final class SelectCurrentItemTask implements Runnable {
    public final ActivityGallery gallery;

    @Override
    public final void run() {
        ActivityGallery activityGallery = gallery;
        for (int i = 0; i < activityGallery.mediaItems.size(); i++) {
            try {
                // contains matches substrings, so a base name found anywhere inside fileName
                // counts; an item whose check throws is skipped and the search goes on.
                if (activityGallery.fileName.contains(GalleryFiles.baseName(activityGallery.mediaItems.get(i).path))) {
                    activityGallery.galleryPager.setCurrentItem(i);
                    return;
                }
            } catch (Exception unused) {
            }
        }
    }

    public SelectCurrentItemTask(ActivityGallery activityGallery) {
        this.gallery = activityGallery;
    }
}
