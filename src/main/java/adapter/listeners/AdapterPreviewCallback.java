/*
 * Keeps the clicked image's path and the adapter's item listener. On the ad result, it opens the
 * preview screen for that path from the adapter's context.
 */
package adapter.listeners;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.PreviewActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.adapter.Adapter_SelectedImages;

import ads.banner.AdManager2;

import java.util.Objects;

/**
 * After the interstitial ad, opens PreviewActivity for the clicked image, started from the adapter's
 * context.
 */
public final class AdapterPreviewCallback implements AdManager2.ResultCallback {

    public final Adapter_SelectedImages.ImageClickListener adapterListener;
    public final String path;

    @Override
    public final void onResult(String result) {
        // A null listener fails here with NullPointerException before adapter.context is reached.
        Objects.requireNonNull(adapterListener);
        Intent intent = new Intent(adapterListener.adapter.context, PreviewActivity.class);
        intent.putExtra("path", path);
        // "poss" is the constant 0 for every click, so only "path" tells the preview which image
        // to show.
        intent.putExtra("poss", 0);
        // The same adapter context builds and launches the Intent; the result string passed to
        // onResult is not read.
        adapterListener.adapter.context.startActivity(intent);
    }

    public AdapterPreviewCallback(Adapter_SelectedImages.ImageClickListener adapterListener, String path) {
        this.adapterListener = adapterListener;
        this.path = path;
    }
}
