package requests;

/** Stand-in for a carried library's pending task. */
public class PendingTask {
    public Runnable runnable;
}
