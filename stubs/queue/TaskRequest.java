package queue;

/** Stand-in for a task queue of a carried library: a type the merged dispatchers name; called members only. */
public class TaskRequest {
    public Object onStart;
    public Object source;
    public Object key() { return null; }
}
