/*
 * Routes a view click to the held activity's onBackPressed, so the on-screen back control behaves
 * like the system back key.
 */
package app.gallery;

import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SelectImageListActivity;

// Back-button click listener for the select-image list.
public final class BackPressListener implements View.OnClickListener {

    public final SelectImageListActivity activity;

    public BackPressListener(final SelectImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }

}
