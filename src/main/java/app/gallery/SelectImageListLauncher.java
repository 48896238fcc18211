/*
 * When the callback fires, starts SelectImageListActivity from the held activity without extras;
 * the result string is ignored.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SecondActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SelectImageListActivity;

import ads.banner.AdManager2;

// Launches SelectImageListActivity once the result callback fires.
public final class SelectImageListLauncher implements AdManager2.ResultCallback {

    public final SecondActivity activity;

    public SelectImageListLauncher(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String resultData) {
        Activity activity = this.activity;
        // The started screen gets no data from this callback.
        activity.startActivity(new Intent(activity, SelectImageListActivity.class));
    }

}
