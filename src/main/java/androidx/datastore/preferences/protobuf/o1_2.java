package androidx.datastore.preferences.protobuf;

/**
 * Library hooks filed under this package by the build that made the sources: H asks whether a
 * systrace section is being recorded, a reports a swallowed exception.
 */
public final class o1_2 {

    private o1_2() {
    }

    /** Whether a systrace section is being recorded; no tracing runs here. */
    public static boolean H() {
        return false;
    }

    /** Reports an exception a library swallowed. */
    public static void a(Throwable t) {
        android.util.Log.w("o1_2", "swallowed", t);
    }
}
