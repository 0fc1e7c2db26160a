package analytics;

/** Stand-in for media3 analytics: a type the merged dispatchers name; called members only. */
public class AnalyticsCollector {
    public Object mediaPeriodQueue;
    public Object createEventTime(source.MediaPeriodId a0) { return null; }
    public Object generateEventTime() { return null; }
    public Object dispatcher;
    public void notifyEvent(java.lang.Object a0, int a1, analytics.EventRunnable a2) {}
    public void notifyListeners(java.lang.Object a0, int a1, analytics.EventRunnable a2) {}
}
