/*
 * Shows a captured image file as the camera activity's preview image and plays the fade_out
 * animation on it. Because it touches views, it must run on the main thread.
 */
package app.gallery;

import android.net.Uri;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

import java.io.File;

public class LoadImageRunnable implements Runnable {
    public final ActivityAdvancedCamera activity;
    public final File file;

    @Override
    public void run() {
        Glide.with(this.activity).load(this.file.getAbsolutePath()).into(this.activity.previewImage);
        // Besides the Glide request above, setImageURI decodes the file synchronously on this
        // thread.
        this.activity.previewImage.setImageURI(Uri.fromFile(this.file));
        ActivityAdvancedCamera activityAdvancedCamera = this.activity;
        activityAdvancedCamera.previewImage.startAnimation(AnimationUtils.loadAnimation(activityAdvancedCamera.getApplicationContext(), R.anim.fade_out));
    }

    public LoadImageRunnable(ActivityAdvancedCamera activityAdvancedCamera, File file2) {
        this.activity = activityAdvancedCamera;
        this.file = file2;
    }
}
