/*
 * Dialog handler that opens this app's own listing through a market details URI built from the
 * package name, shows a short toast if launching fails, and dismisses the dialog either way.
 */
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
    public void onClick(final DialogInterface dialog, int which) {
        final String packageName = activity.getPackageName();
        try {
            // NEW_TASK starts the market activity in its own task; any exception, such as there
            // being no app for the URI, lands in the catch below.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (final Exception ignored) {
            Toast.makeText(this.activity.getApplicationContext(), "error. not open!", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

}
