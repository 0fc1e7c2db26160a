package analytics;

/** Stand-in for media3 analytics: a type the merged dispatchers name; called members only. */
public class EventRunnable {
    public EventRunnable(int a0) {}
}
