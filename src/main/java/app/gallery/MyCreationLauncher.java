/*
 * When the callback fires, starts MyCreationActivity from the held select-image activity; the
 * result string is ignored.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.MyCreationActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SelectImageListActivity;

import ads.banner.AdManager2;

// Launches MyCreationActivity once the result callback fires.
public final class MyCreationLauncher implements AdManager2.ResultCallback {

    public final SelectImageListActivity activity;

    public MyCreationLauncher(SelectImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String resultData) {
        Activity activity = this.activity;
        // Nothing is put in the intent, so the new screen starts with no extras.
        activity.startActivity(new Intent(activity, MyCreationActivity.class));
    }

}
