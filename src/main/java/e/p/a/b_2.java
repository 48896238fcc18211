/*
 * Serves requests whose URI uses the file scheme and whose first path segment is android_asset. It
 * opens them from the app's assets as an okio source tagged as disk.
 */
package e.p.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

public class b_2 extends x {
    public final Context a;
    public AssetManager c;
    public final Object b = new Object();

    public b_2(Context context) {
        this.a = context;
    }

    @Override
    public boolean c(v request) {
        Uri uri = request.d;
        if (!"file".equals(uri.getScheme()) || uri.getPathSegments().isEmpty()) {
            return false;
        }

        return "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public x.a f(v request, int networkPolicy) throws IOException {
        // The AssetManager is fetched lazily. Rechecking inside the lock on b stops concurrent
        // first calls from fetching it twice.
        if (c == null) {
            synchronized (b) {
                if (c == null) {
                    c = a.getAssets();
                }
            }
        }
        okio.Source source = okio.Okio.source(c.open(request.d.toString().substring(22)));
        return new x.a(source, s.d_2.DISK);
    }
}
