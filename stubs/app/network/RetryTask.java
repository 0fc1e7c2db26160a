package app.network;

import java.util.ArrayList;

/**
 * Stand-in for an HMS HiAnalytics batch queued for a later try.
 */
public final class RetryTask {
    public final ArrayList events;
    public final String tag;
    public final String requestId;
    public final String type;

    public RetryTask(ArrayList events, String tag, String requestId, String type) {
        this.events = events;
        this.tag = tag;
        this.requestId = requestId;
        this.type = type;
    }
}
