package app.gallery;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SplashActivityCustomCam;

// Retries the connection check on the splash screen and hides the given layout when online.
public final class ConnectionCheckClickListener implements View.OnClickListener {

    public final RelativeLayout layout;

    public final SplashActivityCustomCam activity;

    public ConnectionCheckClickListener(SplashActivityCustomCam activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        SplashActivityCustomCam activity = this.activity;
        // The check short-circuits, so the reachability probe (argument 1000) runs only when a
        // network is reported available.
        if (!activity.isNetworkAvailable() || !MyApplication.instance.hasInternet(1000)) {
            Toast.makeText(activity, "Please Connect Internet \nConnection", Toast.LENGTH_SHORT).show();
        } else {
            activity.fetchAdsFromFirebase();
            // The layout is hidden only when online. Otherwise it stays visible
            // so the user can tap again.
            this.layout.setVisibility(View.GONE);
        }
    }

}
