/*
 * When the callback fires, starts the gallery screen from the camera activity that owns the click
 * listener; the result string is unused.
 */
package app.gallery;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

import ads.banner.AdManager2;

// Opens the gallery once the result callback fires.
public final class GalleryOpenLauncher implements AdManager2.ResultCallback {

    public final ActivityAdvancedCamera.GalleryClickListener owner;

    public GalleryOpenLauncher(final ActivityAdvancedCamera.GalleryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final String result) {
        final ActivityAdvancedCamera.GalleryClickListener owner = this.owner;
        // The outer activity is both the launching context and the context the intent is built
        // from.
        owner.outer.startActivity(new Intent(owner.outer, ActivityGallery.class));
    }

}
