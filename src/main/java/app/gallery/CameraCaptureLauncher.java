/*
 * When onResult fires, starts an image capture for the held activity, but only if the camera
 * permission check passes. Otherwise it does nothing, and the result string is ignored.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.widget.Toast;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.utils.ImageCaptureManager;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.picker.utils.PermissionsUtils;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SecondActivity;

import ads.banner.AdManager2;

import java.io.IOException;

// Starts the camera capture flow, if the camera permission is granted, once the result callback fires.
public final class CameraCaptureLauncher implements AdManager2.ResultCallback {

    public final SecondActivity activity;

    public CameraCaptureLauncher(final SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final String result) {
        final SecondActivity activity = this.activity;
        try {
            if (PermissionsUtils.checkCameraPermission(activity)) {
                final ImageCaptureManager imageCaptureManager = new ImageCaptureManager(activity);
                // The manager is stored on the activity before launching, so the activity keeps
                // the same instance that built the capture intent; request code 1 marks this
                // request in the activity's result.
                activity.captureManager = imageCaptureManager;
                activity.startActivityForResult(imageCaptureManager.dispatchTakePictureIntent(), 1);
            }
        } catch (final IOException ex) {
            // An IOException from building the capture intent is only printed, and no activity
            // starts.
            ex.printStackTrace();
        } catch (final ActivityNotFoundException ignored) {
            Toast.makeText(activity, "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }

}
