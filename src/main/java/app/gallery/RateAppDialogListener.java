package app.gallery;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SecondActivity;

// Opens this app's market page, with a fallback toast if that fails, then dismisses.
public class RateAppDialogListener implements DialogInterface.OnClickListener {

    public final SecondActivity activity;

    public RateAppDialogListener(final SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int i) {
        final String packageName = activity.getPackageName();
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (final Exception ignored) {
            // Any failure, including a device with no store app, becomes a short toast.
            Toast.makeText(this.activity.getApplicationContext(), "error. not open!", 0).show();
        }
        // The dialog is dismissed whether or not the store opened.
        dialog.dismiss();
    }

}
