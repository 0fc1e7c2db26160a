package app.network;

/**
 * Stand-in for an HMS HiAnalytics internal: the header fields of an upload.
 */
public class EventPayload {
    public String sign;
    public String encryptedKey;
    public String appId;
    public String tag;
    public String requestId;
    public String serviceTag;
    public String timestamp;
}
