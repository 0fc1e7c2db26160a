package analytics;

/** Stand-in for media3 analytics event. */
public class EventRunnable {
    public final int kind;

    public EventRunnable(int kind) {
        this.kind = kind;
    }
}
