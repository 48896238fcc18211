/*
 * Runs after the interstitial flow reports a result, ignores the result string, and opens
 * ActivityGallery for the file at the captured list position.
 */
package app.ui.adapter;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

import ads.banner.AdManager2;

import java.io.File;

public final class GalleryOpenListener implements AdManager2.ResultCallback {
    public final MediaItemClickListener clickListener;
    public final int position;

    public GalleryOpenListener(MediaItemClickListener clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public final void onResult(String result) {
        MediaItemClickListener listener = this.clickListener;
        int i = this.position;
        try {
            File file = new File(listener.owner.items.get(i).path);
            Intent intent = new Intent(listener.owner.context, ActivityGallery.class);
            // The extras are the adapter position, the parent folder name, the parent folder path
            // and the file name. A path with no parent makes getParentFile return null, and the
            // resulting exception is swallowed, so nothing opens.
            intent.putExtra("adp", i);
            intent.putExtra("path", file.getParentFile().getName());
            intent.putExtra("dir", file.getParentFile().toString());
            intent.putExtra("name", file.getName());
            listener.owner.context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
