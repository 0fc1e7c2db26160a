// Stand-in for the Xiaomi push SDK's logger registry.
package logging;

import android.content.Context;

import logsupport.LoggerConfig;

public final class LoggerRegistry {
    public static LoggerConfig logger;

    public static void setLogger(Context context, LoggerConfig config) {
        logger = config;
    }
}
