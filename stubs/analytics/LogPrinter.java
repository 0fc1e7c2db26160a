package analytics;

import android.util.Log;

/**
 * Stand-in for the HMS HiAnalytics log printer, handed on to android.util.Log.
 */
public final class LogPrinter {
    public static void println(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
