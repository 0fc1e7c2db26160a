package app.network;

/**
 * Stand-in for an HMS HiAnalytics internal: one batch ready for upload.
 */
public class UploadTask {
    public byte[] data;
    public String url;
    public String tag;
    public String type;
    public String requestId;
    public java.util.ArrayList events;
}
