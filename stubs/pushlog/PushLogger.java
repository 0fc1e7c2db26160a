// Stand-in for the Xiaomi push SDK's logger: writes through the logger the app set, if any.
package pushlog;

import android.util.Log;

import logging.LoggerRegistry;

public final class PushLogger {
    public static void debug(String message) {
        if (LoggerRegistry.logger != null)
            LoggerRegistry.logger.log(message);
        else
            Log.d("MiPush", message);
    }

    public static void warn(String message) {
        if (LoggerRegistry.logger != null)
            LoggerRegistry.logger.log(message);
        else
            Log.w("MiPush", message);
    }
}
