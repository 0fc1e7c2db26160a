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

    public static void init() {
    }
}
