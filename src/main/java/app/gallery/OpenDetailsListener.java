/*
 * Ad-result callback that opens the image details screen for the gallery item currently shown in
 * the pager. It stores that item and a MediaDocument built from its URI in the static fields
 * currentMedia and currentMediaDocument on ActivityGallery before startActivity. The result string
 * is ignored.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;

import ads.banner.AdManager2;
import app.media.storage.MediaDocument;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityImageDetails;

public final class OpenDetailsListener implements AdManager2.ResultCallback {
    public final ActivityGallery gallery;

    @Override
    public final void onResult(String result) {
        ActivityGallery activityGallery = this.gallery;
        // Any exception, such as an out-of-range pager index, is printed and the details screen is
        // not opened.
        try {
            Uri uri = activityGallery.mediaItems.get(activityGallery.galleryPager.getCurrentItem()).getUri();
            ActivityGallery.currentMediaDocument = new MediaDocument(activityGallery, uri);
            ActivityGallery.currentMedia = activityGallery.mediaItems.get(activityGallery.galleryPager.getCurrentItem());
            activityGallery.startActivity(new Intent(activityGallery, ActivityImageDetails.class));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public OpenDetailsListener(ActivityGallery activityGallery) {
        this.gallery = activityGallery;
    }
}
