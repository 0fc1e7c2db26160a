/*
 * One-shot handoff on the object's own monitor: set stores the value and wakes every waiter, and
 * get blocks until set has run.
 */
package app.async;

/** A value delivered later on the handler's thread; get waits for it. */
public final class TaskFuture {

    private boolean done;
    private Object value;

    public synchronized void set(Object value) {
        this.value = value;
        done = true;
        notifyAll();
    }

    public synchronized Object get() throws InterruptedException {
        // The loop rechecks done after every wake, since wait can return spuriously; a null value
        // still counts as set.
        while (!done) {
            wait();
        }
        return value;
    }
}
