package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx lifecycle. */
public abstract class Lifecycle {
    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }

    public final List<Object> observers = new ArrayList<>();

    /**
     * Only records the observer; androidx dispatches the current state to it.
     */
    public void addObserver(Object observer) {
        observers.add(observer);
    }
}
