/*
 * Two stateless static hooks: isTracing always answers false, and reportSwallowed logs the
 * throwable at warning level under a fixed tag instead of rethrowing it.
 */
package androidx.datastore.preferences.protobuf;

/**
 * Library hooks: isTracing asks whether a systrace section is being recorded, reportSwallowed
 * reports a swallowed exception.
 */
public final class LibraryHooks {

    private LibraryHooks() {
    }

    /** Whether a systrace section is being recorded; no tracing runs here. */
    public static boolean isTracing() {
        return false;
    }

    /** Reports an exception a library swallowed. */
    public static void reportSwallowed(Throwable t) {
        android.util.Log.w("o1_2", "swallowed", t);
    }
}
