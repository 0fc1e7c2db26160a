package sampling;

import app.media.MonitorEventType;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppMonitor's sampling: a rate out of 10000 per event type, compared with this
 * process's random seed.
 */
public final class MonitorSwitch {
    private static final MonitorSwitch INSTANCE = new MonitorSwitch();
    public int seed;
    private final HashMap<MonitorEventType, Integer> rates = new HashMap<>();

    public static MonitorSwitch getInstance() {
        return INSTANCE;
    }

    public synchronized void setSampling(MonitorEventType type, int rate) {
        rates.put(type, rate);
    }

    public static boolean isSampled(MonitorEventType type, String module, String monitorPoint) {
        return INSTANCE.checkSampled(type, module, monitorPoint);
    }

    public synchronized boolean checkSampled(MonitorEventType type, String module, String monitorPoint) {
        Integer rate = rates.get(type);
        return rate == null || seed < rate;
    }

    public static boolean shouldCommit(String module, String monitorPoint, Boolean success, Map params) {
        return isSampled(MonitorEventType.ALARM, module, monitorPoint);
    }
}
