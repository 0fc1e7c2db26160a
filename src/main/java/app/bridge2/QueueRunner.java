/*
 * Advances the log-upload queue held in helper.state. A finished head is removed, and the new head
 * is started unless it has already been started.
 */
package app.bridge2;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Drops the finished head of the helper's queue and starts the next task. */
public final class QueueRunner implements Runnable {
    public final EditorInputHelper helper;

    public QueueRunner(EditorInputHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        // helper.state must hold a ConcurrentLinkedQueue of QueuedTask, or the casts throw.
        ConcurrentLinkedQueue<?> queue = (ConcurrentLinkedQueue<?>) helper.state;
        QueuedTask head = (QueuedTask) queue.peek();
        // At most one finished task is dropped per run. If the next head has also finished, it is
        // handled on a later run.
        if (head != null && head.isFinished()) {
            queue.poll();
            head = (QueuedTask) queue.peek();
        }
        // The started flag keeps a task from being started twice when this runs more than once.
        if (head != null && !head.started) {
            head.start();
        }
    }
}
