/*
 * When the callback fires, opens the edit screen for whichever media item the gallery pager
 * currently shows, passing that item's path under the SELECTED_PHOTOS extra.
 */
package app.gallery;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.EditImageActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

import ads.banner.AdManager2;

// Launches the edit-image flow with the currently-visible media item.
public final class EditImageLauncher implements AdManager2.ResultCallback {

    public final ActivityGallery.EditClickListener owner;

    public EditImageLauncher(final ActivityGallery.EditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final String result) {
        final Intent intent = new Intent(this.owner.outer, EditImageActivity.class);
        final ActivityGallery activityGallery = owner.outer;
        // The pager's current index is read at callback time, not at click time, and it must be a
        // valid index into mediaItems or get throws.
        intent.putExtra("SELECTED_PHOTOS", activityGallery.mediaItems.get(activityGallery.galleryPager.getCurrentItem()).path);
        this.owner.outer.startActivity(intent);
    }

}
