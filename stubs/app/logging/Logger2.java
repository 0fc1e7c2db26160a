package app.logging;

import android.util.Log;

/** Stand-in for Firebase datatransport (CctTransportBackend), not on Maven Central: its log helper, handed on to android.util.Log. */
public class Logger2 {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(getTag(tag), message, error);
    }

    public static void logFormatted(String tag, String format, Object arg) {
        String fullTag = getTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
