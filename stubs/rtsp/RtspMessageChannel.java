package rtsp;

/** Stand-in for media3 RTSP client: a type the merged dispatchers name; called members only. */
public class RtspMessageChannel {
    public Object monitor;
    public Object pendingRequests;
    public Object logger;
    public Object keepAliveTask;
    public Object uri;
    public Object sessionId;
    public Object state;
    public Object timeoutMs;
    public Object seekTimeUs;
    public Object listener;
    public void finishSetup() {}
    public static void handleError(rtsp.RtspMessageChannel a0, Throwable a1) {}
    public Object track;
    public Object authRetried;
    public Object authChallenge;
    public Object userAgent;
    public Object sender;
}
