package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.media.MediaStoreFiles;
import app.media.MediaStoreHelper;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.AppLogger;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * Confirms the dialog and runs the media-store task for the current page off the calling thread.
 */
public final class ApplyImageClickListener implements View.OnClickListener {
    public final ActivityGallery gallery;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        ActivityGallery activityGallery = this.gallery;
        AppCompatDialog appCompatDialog = this.dialog;
        // The dialog closes before the task starts, so a second tap cannot start it again.
        appCompatDialog.dismiss();
        // -1 is RESULT_OK. It is set before the task finishes, so a failing task still returns OK.
        activityGallery.setResult(-1);
        Context applicationContext = activityGallery.getApplicationContext();
        AppLogger mediaItem = activityGallery.mediaItems.get(activityGallery.galleryPager.getCurrentItem());
        Uri contentUri = MediaStoreHelper.contentUri;
        MediaStoreFiles mediaStoreFiles = new MediaStoreFiles(applicationContext, mediaItem);
        // Wrap the media task, run it on one scheduler and deliver its results on another
        Observable<AppLogger> source = Observable.create(mediaStoreFiles);
        Scheduler subscribeScheduler = Schedulers.io();
        // requireNonNull throws NullPointerException with this message if the scheduler field is
        // null.
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable<AppLogger> scheduledSource = source.subscribeOn(subscribeScheduler);
        Scheduler observeScheduler = Schedulers.from(new Handler(Looper.getMainLooper())::post);
        Objects.requireNonNull(observeScheduler, "scheduler == null");
        Disposable disposable = scheduledSource.observeOn(observeScheduler).subscribe(new GalleryItemRemover(activityGallery), new ToastErrorConsumer(activityGallery), new GalleryRefreshAction(activityGallery));
        // The subscription is kept in the gallery's disposables rather than dropped.
        activityGallery.disposables.add(disposable);
    }

    public ApplyImageClickListener(ActivityGallery activityGallery, AlertDialog alertDialog) {
        this.gallery = activityGallery;
        this.dialog = alertDialog;
    }
}
