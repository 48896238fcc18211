/*
 * Dispatches clicks from the full-screen wallpaper screen by view id and ignores any other id.
 * Save and share first check the storage write permission. If it is granted they act; otherwise
 * they request it with request code 100 or 300, so the two results can be told apart. Set reads
 * the displayed bitmap and opens a dialog with three apply options.
 */
package app.wallpaper;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.wallpaper.FullScreenActivity;

import java.util.Objects;

public final class WallpaperClickListener implements View.OnClickListener {
    public final FullScreenActivity activity;

    public WallpaperClickListener(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(this.activity);
        int id = view.getId();
        if (id != R.id.save_tv) {
            if (id != R.id.set_tv) {
                if (id == R.id.share_rl) {
                    if (this.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        this.activity.shareWallpaper();
                    } else {
                        this.activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 300);
                    }
                }
            } else if (this.activity.fullScreenImage != null) {
                // The drawable must be a BitmapDrawable for this cast to succeed. With no image
                // view or no bitmap, no dialog is shown.
                Bitmap bitmap = ((BitmapDrawable) this.activity.fullScreenImage.getDrawable()).getBitmap();
                if (bitmap != null) {
                    Dialog dialog = new Dialog(this.activity.context, R.style.CustomDialog);
                    dialog.setContentView(R.layout.apply_dialog);
                    dialog.setTitle("Set as...");
                    // The three options share this bitmap and this dialog, so each one applies the
                    // same image and closes the same dialog.
                    dialog.findViewById(R.id.lock_tv).setOnClickListener(new SetLockClickListener(this.activity, bitmap, dialog));
                    dialog.findViewById(R.id.home_tv).setOnClickListener(new SetHomeClickListener(this.activity, bitmap, dialog));
                    dialog.findViewById(R.id.both_home_lock).setOnClickListener(new SetBothClickListener(this.activity, bitmap, dialog));
                    dialog.show();
                }
            }
        } else if (this.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            this.activity.saveWallpaper();
        } else {
            this.activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        }
    }

}
