/*
 * Abstract base for a load request: it keeps its settings in final fields, holds its target
 * weakly, and leaves bitmap delivery (b) and error delivery (c) to subclasses.
 */
package e.p.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class a<T> {
    public final s a;
    public final v b;
    public final WeakReference<T> c;
    public final boolean d;
    public final int e_3;
    public final int f;
    public final int g;
    public final Drawable h;
    public final String i;
    public final Object j;
    public boolean k;
    public boolean l;

    /**
     * Weak reference that remembers its action, so when the enqueued reference is polled from the
     * queue, the action is known.
     */
    public static class a_2<M> extends WeakReference<M> {
        public final a a;

        public a_2(a action, M referent, ReferenceQueue<? super M> queue) {
            super(referent, queue);
            a = action;
        }
    }

    public a(s picasso, T target, v request, int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag, boolean noFade) {
        a = picasso;
        this.b = request;
        // A null target stores no reference, so d() returns null, just as it does after the target
        // is collected.
        c = target == null ? null : new a_2<>(this, target, picasso.m);
        this.e_3 = memoryPolicy;
        this.f = networkPolicy;
        this.d = noFade;
        this.g = errorResId;
        this.h = errorDrawable;
        this.i = key;
        // A null tag makes the action its own tag, so j is never null.
        j = tag == null ? this : tag;
    }

    public abstract void b(Bitmap bitmap, s.d_2 from);

    public abstract void c(Exception e);

    public void a() {
        l = true;
    }

    public T d() {
        WeakReference<T> c = this.c;
        return c == null ? null : c.get();
    }
}
