package app.media;

import android.content.Context;

import app.prefs.SharedPreferencesHolder;
import app.report.FileAccessException;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.MediaItem;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.LoadAlbumRequest;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the gallery: the album listing, names, copy and delete.
 */
public final class GalleryFiles {
    public static SharedPreferencesHolder preferences;

    /**
     * The folder's photos, GIFs and videos, one item each, then complete. Other files are skipped;
     * a missing folder completes at once.
     */
    public static Observable<MediaItem> loadAlbum(Context context, LoadAlbumRequest request) {
        return Observable.create(emitter -> {
            File[] files = new File(request.folderPath).listFiles();
            if (files != null) {
                for (File file : files) {
                    MediaItem item = new MediaItem(file);
                    if (file.isFile() && item.mimeType != null && (item.mimeType.startsWith("image") || item.mimeType.startsWith("video"))) {
                        emitter.onNext(item);
                    }
                }
            }
            emitter.onComplete();
        });
    }

    /**
     * The file's name without its extension, e.g. "IMG_1" for "/x/IMG_1.jpg".
     */
    public static String baseName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The path that oldPath gets when renamed to newName: same folder and extension.
     */
    public static String renamedPath(String oldPath, String newName) {
        File file = new File(oldPath);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return new File(file.getParentFile(), newName + (dot > 0 ? name.substring(dot) : "")).getPath();
    }

    /**
     * Copies from into to; true on success.
     */
    public static boolean copy(Context context, File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes the file, or throws when it cannot.
     */
    public static void delete(Context context, File file) throws FileAccessException {
        if (!file.delete()) {
            throw new FileAccessException("Unable to delete " + file.getName());
        }
    }
}
