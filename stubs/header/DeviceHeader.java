package header;

/**
 * Stand-in for an HMS HiAnalytics internal: the device part of an upload.
 */
public class DeviceHeader {
    public String emuiVersion;
    public String model;
    public String appVersion;
    public String channel;
    public String extraKey;
    public String extraValue;
    public String romVersion;
    public String packageVersion;
}
