/*
 * Receives the result of a PixelCopy into the given bitmap. On success it shows that bitmap in the
 * editor's photo view, writes it as a full-quality JPEG into the app's private files directory,
 * and records the file's URI in the activity's savedImageUri. On success or failure it then quits
 * the HandlerThread it was given and dismisses the activity's loading dialog.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.HandlerThread;
import android.util.Log;
import android.view.PixelCopy;
import android.widget.Toast;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.PhotoEditorActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaveListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final HandlerThread thread;
    public final PhotoEditorActivity activity;

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        PhotoEditorActivity photoEditorActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        HandlerThread handlerThread = this.thread;
        // Any code other than PixelCopy.SUCCESS is shown in a long toast.
        if (copyResult == PixelCopy.SUCCESS) {
            photoEditorActivity.photoView.setImageBitmap(bitmap);
            // The name is fixed, so each save replaces the previous image; an existing file is
            // deleted first.
            File file = new File(photoEditorActivity.getFilesDir(), "Image.jpeg");
            if (file.exists()) {
                file.delete();
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; compress writes through the stream,
                // which is flushed and closed before the URI is recorded.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // Set only once the file is written.
                photoEditorActivity.savedImageUri = Uri.fromFile(file);
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            Log.d("imagepath", file.getAbsolutePath());
        } else {
            Toast.makeText(photoEditorActivity, "Failed to copyPixels: " + copyResult, Toast.LENGTH_LONG).show();
        }
        // Reached on both branches, so the thread that served this copy stops once its pending
        // messages are handled.
        handlerThread.quitSafely();
        photoEditorActivity.loadingDialog.dismiss();
    }

    public BitmapSaveListener(PhotoEditorActivity photoEditorActivity, Bitmap bitmap, HandlerThread handlerThread) {
        this.activity = photoEditorActivity;
        this.bitmap = bitmap;
        this.thread = handlerThread;
    }
}
