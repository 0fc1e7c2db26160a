package requests;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class PendingTask {
    public static Object runnable;
}
