package app.monitor;

import android.app.Application;

import app.media.PushDataType;
import logging.Logger2;

/**
 * Stand-in for the Alibaba AppMonitor delegate behind MonitorStub. No upload server exists here, so
 * an upload trigger and the statistics intervals only log.
 */
public final class AppMonitorDelegate {
    public static volatile boolean initialized;
    public static Application application;
    public static volatile boolean debugSampling;

    public static void destroy() {
        initialized = false;
    }

    public static void triggerUpload() {
        Logger2.debug("AppMonitorDelegate", "triggerUpload: no upload server");
    }

    public static void setStatisticsInterval(PushDataType type, int interval) {
        Logger2.debug("AppMonitorDelegate", "[setStatisticsInterval] ", type, " ", interval);
    }

    // The emoji2 loader-callback role (TaskRunnable kind 17): no emoji font is loaded here.
    public void onLoaded(Object metadataRepo) {
    }

    public void onFailed(Throwable error) {
    }
}
