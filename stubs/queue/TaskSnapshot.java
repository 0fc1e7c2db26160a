package queue;

/** Stand-in for a task queue of a carried library: a type the merged dispatchers name; called members only. */
public class TaskSnapshot {
    public static Object isRunning() { return null; }
}
