/*
 * Static logging helpers over android.util.Log. Most methods write under the fixed TAG, while log
 * and the varargs forms take the caller's tag. Only the varargs debug checks logEnabled, so
 * debug(String) and every info, warn and error method write regardless of it.
 */
package logging;

import android.util.Log;

/** The push SDK's static log, handed on to android.util.Log under one tag unless a tag is given. */
public final class Logger2 {

    static final String TAG = "MiPush";

    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable error) {
        // An empty message is paired with the throwable, so Log prints the stack trace under TAG.
        Log.e(TAG, "", error);
    }

    public static void logThrowable(Throwable error) {
        Log.e(TAG, "", error);
    }

    /** Set by the UT/AppMonitor callers; debug output is written only while it is on. */
    public static boolean logEnabled;
    public static String appKey;
    public static String channel;

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    /** The UT form: a tag and parts joined into one message. */
    public static void debug(String tag, Object... parts) {
        if (logEnabled) {
            Log.d(tag, join(parts));
        }
    }

    public static void info(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void error(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    private static String join(Object[] parts) {
        // Parts are appended with no separator, and a null part appears as "null": debug("T", "a",
        // null, 3) logs "anull3".
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
