package analytics;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the HMS HiAnalytics device id source: one random UUID per process, when allowed.
 */
public final class DeviceIdProvider {
    private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    public Object context;
    private final String uuid = UUID.randomUUID().toString().replace("-", "");

    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    public String getUuid(boolean enabled) {
        return enabled ? uuid : "";
    }
}
