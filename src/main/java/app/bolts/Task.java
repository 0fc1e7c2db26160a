/*
 * Completion state for one task: the try-set methods record the outcome under lock at most once,
 * then run every pending listener outside the lock.
 */
package app.bolts;

import java.util.ArrayList;
import java.util.List;

/**
 * A task completed once from outside: its completion source sets the outcome under lock, then
 * runs the listeners waiting on it.
 */
public final class Task {
    public final Object lock = new Object();
    public boolean complete;
    public boolean cancelled;
    public Object result;
    public Exception error;
    private final List<Runnable> listeners = new ArrayList<>();

    public void notifyListeners() {
        List<Runnable> toRun;
        synchronized (lock) {
            // Listeners are copied and cleared under lock, then run outside it, so each runs once
            // and one that reads the task cannot deadlock on lock.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    /** Completes with result; false when already complete. */
    public boolean trySetResult(Object result) {
        synchronized (lock) {
            // Only the first completion wins; a later trySetResult or trySetCancelled returns
            // false and leaves the outcome unchanged.
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
        }
        notifyListeners();
        return true;
    }

    /** Completes as cancelled; false when already complete. */
    public boolean trySetCancelled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            cancelled = true;
        }
        notifyListeners();
        return true;
    }
}
