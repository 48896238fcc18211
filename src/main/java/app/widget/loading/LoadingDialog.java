package app.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Blocking spinner shown while a wallpaper list or image loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }
}
