package queues;

/** Stand-in for a task queue of a carried library: a type the merged dispatchers name; called members only. */
public class TaskRequest {
    public Object queue;
    public Object failure;
}
