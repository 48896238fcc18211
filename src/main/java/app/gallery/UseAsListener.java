/*
 * Ad-result callback that offers the gallery's current item to other apps through an ATTACH_DATA
 * chooser titled "Use as". The file is exposed as a FileProvider content URI under the authority
 * formed by the package name plus ".provider". The item's own MIME type is set as the intent type
 * and repeated in a "mimeType" extra.
 */
package app.gallery;

import android.content.Intent;

import androidx.core.content.FileProvider;

import ads.banner.AdManager2;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

import java.io.File;

public final class UseAsListener implements AdManager2.ResultCallback {
    public final ActivityGallery gallery;

    @Override
    public final void onResult(String result) {
        ActivityGallery activityGallery = this.gallery;
        Intent intent = new Intent("android.intent.action.ATTACH_DATA");
        intent.addCategory("android.intent.category.DEFAULT");
        // The grant flags give read and write access to the content URI for whichever app is
        // chosen.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // FLAG_ACTIVITY_NEW_DOCUMENT asks for the chosen activity to open as its own document in
        // the recent tasks.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        File file = activityGallery.mediaItems.get(activityGallery.galleryPager.getCurrentItem()).getFile();
        // The URI and the MIME type both come from the item at the pager's current position, so
        // they describe the same file.
        intent.setDataAndType(FileProvider.getUriForFile(activityGallery, activityGallery.getApplicationContext().getPackageName() + ".provider", file), activityGallery.mediaItems.get(activityGallery.galleryPager.getCurrentItem()).mimeType);
        intent.putExtra("mimeType", activityGallery.mediaItems.get(activityGallery.galleryPager.getCurrentItem()).mimeType);
        activityGallery.startActivity(Intent.createChooser(intent, "Use as"));
    }

    public UseAsListener(ActivityGallery activityGallery) {
        this.gallery = activityGallery;
    }
}
