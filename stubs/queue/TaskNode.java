package queue;

/** Stand-in for a carried library's task queue. */
public class TaskNode {
    public TaskRequest request;
    public Runnable onChanged;
}
