// Stand-in for the image loader library's request, only as far as the first commit's e/p/a files use it.
package e.p.a;

import android.net.Uri;

public final class v {
    public Uri d;
}
