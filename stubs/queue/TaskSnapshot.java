package queue;

/** Stand-in for a carried library's task queue. */
public class TaskSnapshot {
    public boolean running;

    public boolean isRunning() {
        return running;
    }
}
