/*
 * Handles a tap on one filter in FilterAdapter, for the position captured at bind time. It reaches
 * the camera activity through the adapter's listener. Only while the preview is a GL surface, it
 * records the index, shows the filter name, queues a show runnable at 300 ms and a hide runnable
 * at 1300 ms on the current thread's looper, and installs a fresh filter built from the chosen
 * entry.
 */
package app.ui.adapter;

import android.os.Handler;
import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

import app.camera.filter.CameraFilter;
import app.camera.preview.PreviewMode;
import app.gallery.HideViewRunnable;
import app.gallery.ShowToastAnimRunnable;

public class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter host;
    public final int position;

    public FilterClickListener(FilterAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FilterAdapter.FilterListener listener = this.host.listener;
        int i = this.position;
        // This cast assumes the adapter's listener is always a FilterSelectCallback. Any other type
        // throws ClassCastException.
        ActivityAdvancedCamera.FilterSelectCallback callback = (ActivityAdvancedCamera.FilterSelectCallback) listener;
        // Filters can only be applied to a GL surface preview.
        if (callback.activity.cameraView.getPreview() == PreviewMode.GL_SURFACE) {
            callback.activity.currentFilter = i;
            // The position must be a valid index into the activity's filters array, or this
            // throws.
            CameraFilter filter = callback.activity.filters[i];
            callback.activity.filterNameText.setText(filter.toString());
            callback.activity.filterNameText.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new ShowToastAnimRunnable(callback), 300);
            handler.postDelayed(new HideViewRunnable(callback), 1300);
            callback.activity.cameraView.setFilter(filter.create());
        }
    }
}
