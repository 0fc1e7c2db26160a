package config;

/**
 * Stand-in for AppMonitor's global switches and real-time debug settings; no online config is
 * fetched here.
 */
public final class GlobalConfig {
    public static String debugApiUrl;
    public static boolean debugMode;
    public static String debugKey;
    public static boolean started;
    public static volatile boolean disabled;
    /** UT's upload periods in the background and foreground (ms), and its discard switch. */
    public static int backgroundPeriod = 300000;
    public static int foregroundPeriod = 30000;
    public static boolean discard;
    /** The last system config stored; none is fetched here. */
    public static String configJson;

    public static String getConfigJson() {
        return configJson;
    }

    public static void init() {
    }
}
