package app.media.storage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * What the details screen reads of one media file beyond its item: the pixel size.
 */
public class MediaDocument {
    public int width;
    public int height;

    /**
     * Reads only the image bounds; a file that is no image (e.g. a video) leaves them at 0.
     */
    public MediaDocument(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "width x height", or "" when unknown.
     */
    public String getResolution() {
        return width > 0 ? width + " x " + height : "";
    }
}
