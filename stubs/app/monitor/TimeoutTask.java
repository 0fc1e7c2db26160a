package app.monitor;

import android.app.Application;

/**
 * Stand-in for AppMonitor's timeout watcher of open stat events; it only keeps the application.
 */
public final class TimeoutTask {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }
}
