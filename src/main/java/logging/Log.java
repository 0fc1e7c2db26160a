/*
 * Two static pass-throughs: info goes to android.util.Log.i and error to Log.e, with tag and
 * message unchanged.
 */
package logging;

/**
 * Tagged logging of the secure-network helpers, handed on to android.util.Log.
 */
public final class Log {
    public static void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
