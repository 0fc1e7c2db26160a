package queue;

/** Stand-in for a task queue of a carried library: a type the merged dispatchers name; called members only. */
public class TaskManager {
    public Object running;
    public Object pending;
    public Object requestsByKey;
    public void dispatch(queue.TaskNode a0) {}
}
