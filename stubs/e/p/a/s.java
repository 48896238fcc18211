// Stand-in for the image loader library's loader class, only as far as the first commit's e/p/a files use it.
package e.p.a;

import android.content.Context;

import java.lang.ref.ReferenceQueue;

public class s {
    public Context g;
    public ReferenceQueue<Object> m;

    /** Where a loaded image came from. */
    public enum d_2 {
        DISK
    }
}
