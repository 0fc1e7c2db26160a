package androidx.lifecycle;

/** Stand-in for androidx lifecycle. */
public class LifecycleRegistry extends Lifecycle {
    public Event state;

    public void handleLifecycleEvent(Event event) {
        // Only stores the event; androidx also notifies observers.
        state = event;
    }
}
