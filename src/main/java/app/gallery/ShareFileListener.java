/*
 * Ad-result callback that shares the gallery's current item through a chooser. It turns the item's
 * file path into a content URI from the app's FileProvider, under the authority formed by the
 * package name plus ".provider". It sends that URI as EXTRA_STREAM with type image/png and starts
 * the chooser for result with request code 33.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import ads.banner.AdManager2;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

import java.io.File;

public final class ShareFileListener implements AdManager2.ResultCallback {
    public final ActivityGallery.ShareClickListener owner;

    @Override
    public final void onResult(String result) {
        ActivityGallery.ShareClickListener shareClickListener = this.owner;
        // getUriForFile throws IllegalArgumentException if the path lies outside the roots the
        // provider is configured to serve.
        Uri uriForFile = FileProvider.getUriForFile(shareClickListener.gallery, shareClickListener.gallery.getPackageName() + ".provider", new File(shareClickListener.gallery.mediaItems.get(shareClickListener.gallery.galleryPager.getCurrentItem()).path));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        intent.setType("image/png");
        shareClickListener.gallery.startActivityForResult(Intent.createChooser(intent, "Share File"), 33);
    }

    public ShareFileListener(ActivityGallery.ShareClickListener listener) {
        this.owner = listener;
    }
}
