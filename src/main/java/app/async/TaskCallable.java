package app.async;

/** A task that computes a value off the caller's thread. */
public interface TaskCallable {

    Object call() throws Exception;
}
