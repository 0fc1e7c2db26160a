/*
 * Logs any throwable at error level with its stack trace, then returns normally to the caller.
 */
package app.logging;

import android.util.Log;

/**
 * Reports a caught failure to the log instead of letting it end the caller.
 */
public final class ErrorReporter {
    public static void report(Throwable throwable) {
        Log.e("ErrorReporter", "caught", throwable);
    }
}
