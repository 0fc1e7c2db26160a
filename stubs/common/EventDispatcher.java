package common;

import analytics.EventRunnable;

/** Stand-in for media3 ListenerSet (no listeners here). */
public class EventDispatcher {
    /**
     * Drops the event; media3's ListenerSet queues it for each listener.
     */
    public void dispatch(int index, EventRunnable event) {
    }

    public void flush() {
    }
}
