/*
 * Keeps the home activity given at construction. When the ad manager reports a result, it launches
 * the creations screen with an explicit Intent built from that activity.
 */
package activity.listeners;

import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.HomeActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.MyCreationActivity;

import ads.banner.AdManager2;

import java.util.Objects;

/**
 * After the interstitial ad, opens MyCreationActivity from the home activity; the result string is not
 * read.
 */
public final class HomeMyCreationCallback implements AdManager2.ResultCallback {

    public final HomeActivity activity;

    @Override
    public final void onResult(String result) {
        HomeActivity homeActivity = this.activity;
        // Rejects a null activity with NullPointerException before any Intent is built.
        Objects.requireNonNull(homeActivity);
        // The activity is both the Intent's context and the launcher, so the new screen starts
        // from an Activity context and needs no new-task flag.
        homeActivity.startActivity(new Intent(homeActivity, MyCreationActivity.class));
    }

    public HomeMyCreationCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
