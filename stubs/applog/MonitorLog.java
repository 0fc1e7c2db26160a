package applog;

import logging.Logger2;

/**
 * AppMonitor's log, handed on to the shared logger.
 */
public final class MonitorLog {
    public static void info(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void debug(String tag, Object... parts) {
        Logger2.debug(tag, parts);
    }
}
