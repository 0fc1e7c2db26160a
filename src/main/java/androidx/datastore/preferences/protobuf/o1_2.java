package androidx.datastore.preferences.protobuf;

/**
 * The project-wide argument and state checks, filed under this package by the build that made the
 * sources: h checks an argument, t checks a state, n checks an element index.
 */
public final class o1_2 {

    private o1_2() {
    }

    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void t(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static int n(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** Whether a systrace section is being recorded; no tracing runs here. */
    public static boolean H() {
        return false;
    }

    /** Reports an exception a library swallowed. */
    public static void a(Throwable t) {
        android.util.Log.w("o1_2", "swallowed", t);
    }

    /** Whether an HTTP method may carry a request body, as OkHttp decides. */
    public static boolean I(String method) {
        return okhttp3.internal.http.HttpMethod.permitsRequestBody(method);
    }
}
