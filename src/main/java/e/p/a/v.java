package e.p.a;

import android.net.Uri;

/** An image request. */
public final class v {
    public Uri d;
}
