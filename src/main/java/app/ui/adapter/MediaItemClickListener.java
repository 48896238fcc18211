/*
 * On tap, asks the ad manager to show an interstitial and passes a GalleryOpenListener for the
 * same position to continue afterwards. The owner's context must be an Activity, or the cast
 * throws.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import ads.banner.AdManager2;

public class MediaItemClickListener implements View.OnClickListener {
    public final SelectListAdapter owner;
    public final int position;

    public MediaItemClickListener(SelectListAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdManager2.getInstance().showInterstitial((Activity) this.owner.context, new GalleryOpenListener(this, this.position));
    }
}
