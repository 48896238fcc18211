// Stand-in for the image loader library's request handler, only as far as the first commit's e/p/a files use it.
package e.p.a;

import java.io.IOException;

import okio.Source;

public abstract class x {

    /** The result of a load: the image's bytes and where they came from. */
    public static final class a {
        public a(Source source, s.d_2 from) {
        }
    }

    public abstract boolean c(v request);

    public abstract a f(v request, int networkPolicy) throws IOException;
}
