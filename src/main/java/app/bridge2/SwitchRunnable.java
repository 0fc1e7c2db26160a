/*
 * Wraps a task with a kind and its HandlerHolder; run calls the task on whatever thread executes
 * this runnable, whatever the kind.
 */
package app.bridge2;

/** Runs a task posted to a HandlerHolder's thread. */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final HandlerHolder holder;
    public final Runnable task;

    public SwitchRunnable(int kind, HandlerHolder holder, Runnable task) {
        this.kind = kind;
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
