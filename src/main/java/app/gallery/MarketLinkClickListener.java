package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.model.AdsData;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MoreAppActivity;

// Opens the app's market URL; on ActivityNotFoundException the app's store web page instead.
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
            // Without a market app, the store's web page for the same app id opens in a browser.
            this.owner.outer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.app.getApp_id())));
        }
    }

}
