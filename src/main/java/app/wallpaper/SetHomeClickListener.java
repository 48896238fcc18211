/*
 * Click handler for one option of the wallpaper apply dialog. It passes the captured bitmap to the
 * activity's wallpaperSaver with mode 0, then dismisses the dialog. The sibling listeners differ
 * only in passing 1 or 2.
 */
package app.wallpaper;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.wallpaper.FullScreenActivity;

public final class SetHomeClickListener implements View.OnClickListener {
    public final FullScreenActivity activity;
    public final Bitmap bitmap;
    public final Dialog dialog;

    public SetHomeClickListener(FullScreenActivity fullScreenActivity, Bitmap bitmap, Dialog dialog) {
        this.activity = fullScreenActivity;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.wallpaperSaver.applyWallpaper(this.bitmap, 0);
        this.dialog.dismiss();
    }

}
