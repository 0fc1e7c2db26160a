package analytics;

/**
 * Stand-in for HMS HiAnalytics' switch table over the device id kinds: ordinal to case number.
 */
public final class DeviceIdSwitch {
    public static final int[] typeMapping = {1, 2, 3, 4};
}
