package components;

/** Stand-in for a carried library's one-shot task. */
public class PendingRunnable {
    public Runnable task;
}
