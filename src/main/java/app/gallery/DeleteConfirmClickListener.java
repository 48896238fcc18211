/*
 * Handles the confirm button of the gallery's delete dialog. It closes the dialog, sets the
 * activity's result to OK, and builds a reactive task from MediaStoreFiles for the item currently
 * shown in the pager. The task runs on the IO scheduler, and its callbacks return on the main
 * thread. There, GalleryItemRemover receives each emitted item, ToastErrorConsumer receives an
 * error, and GalleryRefreshAction runs on completion.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.media.MediaStoreFiles;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.MediaItem;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final ActivityGallery gallery;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        ActivityGallery activityGallery = this.gallery;
        this.dialog.dismiss();
        // RESULT_OK is set before the task finishes, so a failing task still returns OK.
        activityGallery.setResult(Activity.RESULT_OK);
        Context applicationContext = activityGallery.getApplicationContext();
        // Picks the item at the pager's current position; mediaItems and the pager index must
        // match, or get throws IndexOutOfBoundsException.
        MediaItem mediaItem = activityGallery.mediaItems.get(activityGallery.galleryPager.getCurrentItem());
        MediaStoreFiles mediaStoreFiles = new MediaStoreFiles(applicationContext, mediaItem);
        // Wrap the media task, run it on one scheduler and deliver its results on another
        Observable<MediaItem> source = Observable.create(mediaStoreFiles);
        Scheduler subscribeScheduler = Schedulers.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable<MediaItem> scheduledSource = source.subscribeOn(subscribeScheduler);
        // Wraps the main looper's Handler.post as an Executor, so onNext, onError and onComplete
        // are delivered on the main thread where views can be touched.
        Scheduler observeScheduler = Schedulers.from(new Handler(Looper.getMainLooper())::post);
        Objects.requireNonNull(observeScheduler, "scheduler == null");
        Disposable disposable = scheduledSource.observeOn(observeScheduler).subscribe(new GalleryItemRemover(activityGallery), new ToastErrorConsumer(activityGallery), new GalleryRefreshAction(activityGallery));
        // Keeping the Disposable in the activity's collection lets it be disposed together with
        // the others held there.
        activityGallery.disposables.add(disposable);
    }

    public DeleteConfirmClickListener(ActivityGallery activityGallery, AlertDialog alertDialog) {
        this.gallery = activityGallery;
        this.dialog = alertDialog;
    }
}
