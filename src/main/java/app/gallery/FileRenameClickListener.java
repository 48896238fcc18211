/*
 * Confirms a rename dialog: it rejects an empty name, and otherwise renames the file of the item
 * shown at the pager's current position and updates the media store. A plain File.renameTo is
 * tried first. When that returns false, GalleryFiles copies the file to the new path and deletes
 * the original. Only once the file has moved does the item take its new path, the old media store
 * row get deleted and the new file get scanned. A false rename or a caught Exception ends in a
 * short toast.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.media.GalleryFiles;
import app.media.MediaStoreFiles;
import app.report.FileAccessException;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.MediaItem;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

import java.io.File;

public class FileRenameClickListener implements View.OnClickListener {

    public final ActivityGallery gallery;
    public final EditText fileNameInput;
    public final AlertDialog renameDialog;

    public FileRenameClickListener(ActivityGallery gallery, EditText fileNameInput, AlertDialog renameDialog) {
        this.gallery = gallery;
        this.fileNameInput = fileNameInput;
        this.renameDialog = renameDialog;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onClick(View view) {
        // With an empty name the dialog is not dismissed here and focus goes back to the input, so
        // the user can type again.
        if (TextUtils.isEmpty(this.fileNameInput.getText().toString())) {
            Toast.makeText(this.gallery, "Enter file name!", Toast.LENGTH_SHORT).show();
            this.fileNameInput.requestFocus();
        } else {
            this.renameDialog.dismiss();
            Context applicationContext = this.gallery.getApplicationContext();
            boolean success = true;
            // The target item is looked up by the pager's current index, so mediaItems must stay
            // in the same order as the pager.
            MediaItem item = gallery.mediaItems.get(gallery.galleryPager.getCurrentItem());
            String newName = fileNameInput.getText().toString();
            try {
                File imgFile = new File(item.path);
                File newImgFile = new File(GalleryFiles.renamedPath(item.path, newName));
                // renameTo reports most failures by returning false instead of throwing, for
                // example when moving across file systems, and the copy fallback below handles
                // that case.
                boolean renamed = imgFile.renameTo(newImgFile);

                if(!renamed){
                    // fall back to copying the file and removing the original
                    boolean copyResult;
                    try {
                        // Any Throwable from the copy counts as a failed copy, which leaves the
                        // original file in place.
                        copyResult = GalleryFiles.copy(applicationContext, imgFile,newImgFile);
                    }catch (Throwable throwable){
                        copyResult = false;
                        throwable.printStackTrace();
                    }

                    // The original is deleted only after a successful copy. If that delete throws,
                    // renamed stays false, the media store is not touched and the failure is shown.
                    if(copyResult) {
                        try {
                            GalleryFiles.delete(applicationContext,imgFile);
                            renamed = true;
                        } catch (FileAccessException e) {
                            renamed = false;
                        }
                    }
                }

                if(renamed) {
                    // The file has moved on disk, so the item takes the new path whatever the
                    // media store calls below do.
                    item.path = newImgFile.getAbsolutePath();

                    //tell the mediascanner to update itself
                    try {
                        // The old row is deleted by matching its _data column to the old path, and
                        // then the new path is scanned. Errors in these steps are swallowed
                        // because the file has already moved.
                        applicationContext.getContentResolver().delete(MediaStoreFiles.filesUri, "_data=?", new String[]{imgFile.getPath()});
                        String[] pathsToScan = new String[]{newImgFile.getAbsolutePath()};
                        MediaScannerConnection.scanFile(applicationContext.getApplicationContext(), pathsToScan, null, null);
                    }catch(Exception e){

                    }
                } else {
                    success = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // RESULT_OK is set whether or not the rename worked.
            this.gallery.setResult(Activity.RESULT_OK);
            if (!success) {
                Toast.makeText(this.gallery.getApplicationContext(), "Unable to rename this file", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
