package app.gallery;

import app.media.GalleryFiles;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

/**
 * Moves the pager when an item matches fileName.
 */
public final class SelectCurrentItemTask implements Runnable {
    public final ActivityGallery gallery;

    @Override
    public final void run() {
        ActivityGallery activityGallery = gallery;
        // Stops at the first match; with no match, the pager stays where it was.
        for (int i2 = 0; i2 < activityGallery.mediaItems.size(); i2++) {
            try {
                if (activityGallery.fileName.contains(GalleryFiles.baseName(activityGallery.mediaItems.get(i2).path))) {
                    activityGallery.galleryPager.setCurrentItem(i2);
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
