// Stand-in for the image library's logger front: level checks and trace lines on android.util.Log.
package app.log;

import android.util.Log;

public final class FrameworkLog {
    public static final FrameworkLog logger = new FrameworkLog();

    public boolean isLoggable(int level) {
        return Log.isLoggable("unknown", level);
    }

    public static void trace(Class type, int value, String format) {
        if (logger.isLoggable(Log.VERBOSE)) {
            Log.v(type.getSimpleName(), String.format(format, value));
        }
    }
}
