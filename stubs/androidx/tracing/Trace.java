// Stand-in for AndroidX Tracing's Trace (used by Glide): the framework trace sections.
package androidx.tracing;

public final class Trace {
    private Trace() {
    }

    public static void beginSection(String label) {
        android.os.Trace.beginSection(label);
    }

    public static void endSection() {
        android.os.Trace.endSection();
    }
}
