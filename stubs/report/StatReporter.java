package report;

import logging.Logger2;

/**
 * Stand-in for AppMonitor's stat commit; no upload server exists here, so it only logs.
 */
public final class StatReporter {
    public static void commit(String module, String monitorPoint) {
        Logger2.debug("StatReporter", "commit ", module, " ", monitorPoint);
    }
}
