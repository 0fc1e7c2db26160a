/*
 * A QueuedTask whose execute does nothing. Its finish calls the owner's resumeIfReady with 0L, so
 * the queue can go on to its next task.
 */
package app.bridge2;

/** The task a new log-upload queue starts with: it only lets the queue move on. */
public final class InitialTask extends QueuedTask {
    public final EditorInputHelper owner;

    public InitialTask(EditorInputHelper owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
    }

    @Override
    public void finish() {
        owner.resumeIfReady(0L);
    }
}
