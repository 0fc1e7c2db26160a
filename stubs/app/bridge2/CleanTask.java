package app.bridge2;

/**
 * Stand-in for AppMonitor's periodic clean-up of timed-out events and stale config; no events or
 * config are kept here, so there is nothing to clean.
 */
public final class CleanTask implements Runnable {
    public static volatile boolean initialized;
    public static CleanTask instance;
    public final int kind;

    public CleanTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
