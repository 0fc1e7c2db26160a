package analytics;

import app.network.DeviceInfoCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the HMS HiAnalytics process state: the device cache and the listeners by tag.
 */
public final class AnalyticsState {
    private static final AnalyticsState INSTANCE = new AnalyticsState();
    public static final Map listeners = new HashMap();
    public final DeviceInfoCache deviceInfo = new DeviceInfoCache();

    public static AnalyticsState getInstance() {
        return INSTANCE;
    }
}
