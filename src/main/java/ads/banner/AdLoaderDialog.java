/*
 * Keeps one shared, lazily created loading dialog. Each show builds a new non-cancelable Dialog
 * around the inflated CardView, and dismiss closes whichever dialog the latest show stored.
 */
package ads.banner;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

public class AdLoaderDialog {
    public static AdLoaderDialog instance;
    public Dialog dialog;

    public static AdLoaderDialog getInstance()
    {
        if(instance == null) {
            instance = new AdLoaderDialog();
        }
        return instance;
    }


    /**
     * Does nothing but log when show has never run, and catches any exception thrown by the
     * dismissal itself.
     */
    public void dismiss()
    {
        try
        {
            if(dialog==null)
            {
                Log.w("msg","");
                return;
            }
            dialog.dismiss();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public   void show(Activity activity)
    {
        // Replaces the stored reference, so dismiss reaches only the dialog from the most recent
        // show.
        dialog = new Dialog(activity);
        CardView v = (CardView)LayoutInflater.from(activity).inflate(R.layout.ads_loader_dialog,null);
        dialog.setContentView(v);
        // Back presses and outside touches cannot close it, so only dismiss ends it.
        dialog.setCancelable(false);
        // A transparent window background leaves only the CardView visible.
        dialog.getWindow().setBackgroundDrawable
                (new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

}
