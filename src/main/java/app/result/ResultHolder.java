/*
 * deliver runs the stored action on the caller's thread each time it is called; nothing limits it
 * to one run.
 */
package app.result;

/**
 * A result to be handed on on the main thread: deliver runs the action it was given.
 */
public final class ResultHolder {
    private final Runnable action;

    public ResultHolder(Runnable action) {
        this.action = action;
    }

    public void deliver() {
        action.run();
    }
}
