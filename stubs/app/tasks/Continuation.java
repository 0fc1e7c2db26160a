package app.tasks;

/** Stand-in for Bolts' Continuation: what runs after a task completes. */
public interface Continuation {
    Object continueWith(Object task) throws Exception;
}
