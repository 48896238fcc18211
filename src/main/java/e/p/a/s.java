package e.p.a;

import android.content.Context;

import java.lang.ref.ReferenceQueue;

/** The image loader that actions and request handlers belong to. */
public class s {
    public Context g;
    public ReferenceQueue<Object> m;

    /** Where a loaded image came from. */
    public enum d_2 {
        MEMORY,
        DISK,
        NETWORK
    }
}
