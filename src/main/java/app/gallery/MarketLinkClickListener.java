package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.model.AdsData;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MoreAppActivity;

// Opens the app's market URL; on ActivityNotFoundException the same intent is tried again.
public class MarketLinkClickListener implements View.OnClickListener {
    public final AdsData.RecentAppsData app;
    public final MoreAppActivity.RecentAppsAdapter owner;

    public MarketLinkClickListener(MoreAppActivity.RecentAppsAdapter adapter, AdsData.RecentAppsData app) {
        this.owner = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        try {
            // The URL is opened by whichever app handles VIEW for its scheme.
            this.owner.outer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.app.getMarket_url())));
        } catch (ActivityNotFoundException e) {
            // The catch launches the identical intent once more. A second
            // ActivityNotFoundException propagates out of onClick.
            this.owner.outer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.app.getMarket_url())));
        }
    }

}
