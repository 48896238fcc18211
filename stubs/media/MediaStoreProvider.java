// Stand-in for the device's media store (the system's ContentProvider for the authority "media"): one SQLite table of
// rows, for the calls the app makes: insert, query in the asked order, delete by selection, and a file per row for insertImage.
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " date_added INTEGER, date_modified INTEGER, is_pending INTEGER)");
        return true;
    }

    /** A uri ending in a row id names that row alone; a collection uri takes the caller's selection. */
    private static boolean isRow(Uri uri) {
        return uri.getLastPathSegment().matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        return isRow(uri) ? "_id=?" : selection;
    }

    private static String[] args(Uri uri, String[] args) {
        return isRow(uri) ? new String[]{uri.getLastPathSegment()} : args;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("files", null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("files", projection, where(uri, selection), args(uri, args), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args(uri, args));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args(uri, args));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The row's file: its _data, or a file this store keeps for it under its own folder. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        String path = null;
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            path = cursor.getString(0);
        }
        if (path == null) {
            File folder = new File(getContext().getFilesDir(), "media");
            folder.mkdirs();
            path = new File(folder, id + ".jpg").getPath();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, path);
            update(uri, values, null, null);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }
}
