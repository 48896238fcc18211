/*
 * Click handler that only dismisses the AlertDialog it was given; the gallery activity passed to
 * the constructor is not kept.
 */
package app.gallery;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

public class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(ActivityGallery activityGallery, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
