package executors;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class SerialExecutor {
    public Object executor;
    public Object queue;
    public Object running;
}
