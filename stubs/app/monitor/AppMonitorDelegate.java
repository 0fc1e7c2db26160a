package app.monitor;

import android.app.Application;

import app.convert.PluginHandler;
import app.media.MonitorEventType;
import app.model.MeasurementList;
import app.model.RouteEntry;
import app.model.TagList;

import java.util.ArrayList;
import logging.Logger2;

/**
 * Stand-in for the Alibaba AppMonitor delegate behind MonitorStub. Registered metrics go to the
 * shared route list that PluginHandler.findRoute searches; no upload server exists here, so an
 * upload trigger and the statistics intervals only log.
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

    public static void setStatisticsInterval(MonitorEventType type, int interval) {
        Logger2.debug("AppMonitorDelegate", "[setStatisticsInterval] ", type, " ", interval);
    }

    // The emoji2 loader-callback role (TaskRunnable kind 17): no emoji font is loaded here.
    public void onLoaded(Object metadataRepo) {
    }

    public void onFailed(Throwable error) {
    }

    public static void register(String module, String monitorPoint, MeasurementList measures, TagList dimensions) {
        ArrayList routes = (ArrayList) PluginHandler.getSharedInstance().delegate;
        synchronized (routes) {
            routes.add(new RouteEntry(module, monitorPoint, measures, dimensions));
        }
    }
}
