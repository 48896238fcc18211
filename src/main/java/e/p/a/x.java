package e.p.a;

import java.io.IOException;

import okio.Source;

/** Handles the requests whose URI it recognises. */
public abstract class x {

    /** The result of a load: the image's bytes and where they came from. */
    public static final class a {
        public final Source a;
        public final s.d_2 b;

        public a(Source source, s.d_2 from) {
            this.a = source;
            this.b = from;
        }
    }

    public abstract boolean c(v request);

    public abstract a f(v request, int networkPolicy) throws IOException;
}
