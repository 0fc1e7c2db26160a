package app.network;

/**
 * Stand-in for an HMS HiAnalytics internal: cached device and key values.
 */
public class DeviceInfoCache {
    public String keyVersion;
    public String maintPublicKey;
    public String operPublicKey;
    public String keyInterval;
    public String keyLastTime;
    public String emuiVersion;
    public String model;
}
