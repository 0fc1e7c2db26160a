/*
 * start runs execute on a new thread, then hands control back to the main thread through
 * Handlers.main; the volatile flags let either thread see progress.
 */
package app.bridge2;

/**
 * A task of the log-upload queue: execute runs on a worker thread, then finish runs on the main
 * thread with the task already marked finished, so the queue can move on from it.
 */
public abstract class QueuedTask {
    public volatile boolean started;
    public volatile boolean finished;

    public abstract void execute();

    public abstract void finish();

    public boolean isFinished() {
        return finished;
    }

    public void start() {
        started = true;
        new Thread(() -> {
            execute();
            // An exception from execute ends the thread before this post, so finished stays false
            // and finish never runs.
            Handlers.main.handler.post(() -> {
                finished = true;
                finish();
            });
        }, "log-upload").start();
    }
}
