package analytics;

/**
 * The switch table the compiler made over the device id kinds: ordinal to case number.
 */
public final class DeviceIdSwitch {
    public static final int[] typeMapping = {1, 2, 3, 4};
}
