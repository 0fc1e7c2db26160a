package app.network;

import android.util.Log;

/**
 * Static log helpers with fixed or caller tags, and a Printer that gates by priority.
 */
public final class LogProvider {
    public static void info(String tag, String message) {
        Log.i(tag.isEmpty() ? "HiAnalytics" : tag, message);
    }

    /** The HiAnalytics log switch: which priorities are written. */
    public static final Printer printer = new Printer();

    public static final class Printer {
        public boolean isLoggable(int priority) {
            // INFO and above pass, so DEBUG is refused and WARN allowed; debug below logs without
            // consulting it.
            return priority >= Log.INFO;
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String message) {
        Log.d("HiAnalytics", message);
    }
}
