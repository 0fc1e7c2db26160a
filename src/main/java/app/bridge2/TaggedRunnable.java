/*
 * Carries a kind and its Handlers owner alongside a task; run calls the task directly for every
 * kind, on the thread that runs it.
 */
package app.bridge2;

/** A runnable posted through a Handlers holder; kind 0 runs the task it wraps. */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Handlers owner;
    public final Runnable task;

    public TaggedRunnable(int kind, Handlers owner, Runnable task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
