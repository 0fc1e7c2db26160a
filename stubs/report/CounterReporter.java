package report;

import java.util.HashMap;

import logging.Logger2;

/**
 * Stand-in for AppMonitor's counter commit; no upload server exists here, so it only logs.
 */
public final class CounterReporter {
    public static void commit(String module, String monitorPoint, double value, HashMap params) {
        Logger2.debug("CounterReporter", "commit ", module, " ", monitorPoint, " ", value);
    }
}
