package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import activity.listeners.EditImageSaveClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo named by the "SELECTED_PHOTOS" path and saves it as a .jpg into My Creation.
 */
public class EditImageActivity extends AppCompatActivity {
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image_editor);
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("SELECTED_PHOTOS"));
        ((ImageView) findViewById(R.id.image_editor)).setImageBitmap(bitmap);
        findViewById(R.id.save_editor).setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Writes the bitmap as a new .jpg into Downloads/iCameraPhotoEditorAndMaker/EditedPhotos, the
     * folder My Creation lists, and says so in a toast.
     */
    public static void saveToMyCreation(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iCameraPhotoEditorAndMaker" + File.separator + "EditedPhotos");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(context, "Saved to My Creation", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "Unable to save the photo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the shown photo into My Creation.
     */
    public class SaveBitmapAsFile {
        public void execute() {
            saveToMyCreation(EditImageActivity.this, bitmap);
        }
    }

    /**
     * The save button: asks for confirmation, and the positive button runs the rewarded-ad step
     * and then the save.
     */
    public static class SaveClickListener implements View.OnClickListener {
        public final EditImageActivity activity;

        public SaveClickListener(EditImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Want to Save Edited Photo? ");
            builder.setMessage("Please watch the rewarded ads video and save your photo free.");
            builder.setPositiveButton("Yes! save photo", new EditImageSaveClickListener(this));
            builder.show();
        }
    }
}
