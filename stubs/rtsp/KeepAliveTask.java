package rtsp;

/** Stand-in for media3 RTSP client: a type the merged dispatchers name; called members only. */
public class KeepAliveTask {
    public KeepAliveTask(rtsp.RtspMessageChannel a0, long a1) {}
    public Object scheduled;
    public Object handler;
}
