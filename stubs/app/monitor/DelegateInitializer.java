package app.monitor;

/**
 * Stand-in for AppMonitor's delegate set-up at init; nothing is set up here.
 */
public final class DelegateInitializer {
    public static void init() {
    }
}
