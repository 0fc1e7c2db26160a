package app.network;

/**
 * Stand-in for an HMS HiAnalytics listener told of each report.
 */
public interface EventListener {
    void onReport(String type);
}
