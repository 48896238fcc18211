package app.media;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;


import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.MediaItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Deletes one gallery item: its file and its media-store row, then emits the item.
 */
public final class MediaStoreFiles implements ObservableOnSubscribe<MediaItem> {
    public static final Uri filesUri = MediaStore.Files.getContentUri("external");
    public final Context context;
    public final MediaItem item;

    public MediaStoreFiles(Context context, MediaItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void subscribe(ObservableEmitter<MediaItem> emitter) throws Exception {
        // A file that cannot be deleted ends the task with FileAccessException and no item.
        GalleryFiles.delete(context, item.getFile());
        context.getContentResolver().delete(filesUri, "_data=?", new String[]{item.path});
        emitter.onNext(item);
        emitter.onComplete();
    }
}
