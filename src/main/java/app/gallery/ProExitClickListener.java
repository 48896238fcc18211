/*
 * Click handler that asks the AdManager2 singleton to show an interstitial on the exit activity
 * and passes it an OpenMainListener, so MainActivity is started from that callback rather than
 * directly from the click.
 */
package app.gallery;

import android.view.View;

import ads.banner.AdManager2;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ProExitActivity;

public final class ProExitClickListener implements View.OnClickListener {
    public final ProExitActivity activity;

    @Override
    public final void onClick(View view) {
        ProExitActivity proExitActivity = this.activity;
        AdManager2.getInstance().showInterstitial(proExitActivity, new OpenMainListener(proExitActivity));
    }

    public ProExitClickListener(ProExitActivity proExitActivity) {
        this.activity = proExitActivity;
    }
}
