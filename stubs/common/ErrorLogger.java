package common;

import android.util.Log;

/** Stand-in for media3 Log, handed on to android.util.Log. */
public class ErrorLogger {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
