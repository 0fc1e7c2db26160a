package app.network;

/**
 * Stand-in for an HMS HiAnalytics internal: one report config (collect URL, ids).
 */
public class ReportConfig {
    public String collectUrl;
    public boolean uuidEnabled = true;
    public String channelTag = "";
    public String productId = "";
    public String packageVersion = "";
    public String extraParams = "";
}
