package bridge;

/**
 * Stand-in for an HMS HiAnalytics device id: its kind and value.
 */
public final class DeviceIdInfo {
    public final int type;
    public final int source;
    public final String value;

    public DeviceIdInfo(int type, int source, String value) {
        this.type = type;
        this.source = source;
        this.value = value;
    }
}
