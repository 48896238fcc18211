package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.media.MediaStoreFiles;
import app.media.MediaStoreHelper;
import app.model.MediaItem;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

import java.util.Objects;

/**
 * Confirms the dialog and runs the media-store task for the current page off the calling thread.
 */
public final class ApplyImageClickListener implements View.OnClickListener {
    public final ActivityGallery gallery;
    public final AlertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityGallery activityGallery = this.gallery;
        AppCompatDialog appCompatDialog = this.dialog;
        // The dialog closes before the task starts, so a second tap cannot start it again.
        appCompatDialog.dismiss();
        // -1 is RESULT_OK. It is set before the task finishes, so a failing task still returns OK.
        activityGallery.setResult(-1);
        Context applicationContext = activityGallery.getApplicationContext();
        MediaItem mediaItem = activityGallery.mediaItems.get(activityGallery.galleryPager.getCurrentItem());
        Uri contentUri = MediaStoreHelper.contentUri;
        MediaStoreFiles mediaStoreFiles = new MediaStoreFiles(applicationContext, mediaItem);
        // Wrap the media task, run it on one scheduler and deliver its results on another
        g.a.k.e.a.b_2 source = new g.a.k.e.a.b_2<>(mediaStoreFiles);
        g.a.f_2 subscribeScheduler = g.a.l.a.a_4;
        // requireNonNull throws NullPointerException with this message if the scheduler field is
        // null.
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        g.a.b_2 scheduledSource = new g.a.k.e.a.d_2<>(source, subscribeScheduler);
        g.a.f_2 observeScheduler = g.a.g.a.a.a_4;
        Objects.requireNonNull(observeScheduler, "scheduler == null");
        g.a.h.b_2 disposable = scheduledSource.a(observeScheduler).b(new GalleryItemRemover(activityGallery), new ToastErrorConsumer(activityGallery), new ApplyCompleteAction(activityGallery));
        // The subscription is kept in the gallery's disposables rather than dropped.
        activityGallery.disposables.c(disposable);
    }

    public ApplyImageClickListener(ActivityGallery activityGallery, AlertDialog alertDialog) {
        this.gallery = activityGallery;
        this.dialog = alertDialog;
    }
}
