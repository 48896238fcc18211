package app.media;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * The media store's table of images.
 */
public final class MediaStoreHelper {
    public static final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
}
