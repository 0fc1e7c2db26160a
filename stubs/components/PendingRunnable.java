package components;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class PendingRunnable {
    public Object task;
}
