/*
 * Passed as a ResultCallback, so the more-apps screen opens only once an ad step reports back. Any
 * status, an error included, starts MoreAppActivity from the SecondActivity it holds.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;

import ads.banner.AdManager2;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.MoreAppActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SecondActivity;

import java.util.Objects;

/**
 * ResultCallback that opens MoreAppActivity from SecondActivity. The result string passed in is
 * ignored.
 */
public final class MoreAppLauncher implements AdManager2.ResultCallback {
    public final SecondActivity activity;

    public MoreAppLauncher(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void onResult(String result) {
        Activity activity = this.activity;
        // A null activity stops here with NullPointerException, before the Intent is built.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, MoreAppActivity.class));
    }

}
