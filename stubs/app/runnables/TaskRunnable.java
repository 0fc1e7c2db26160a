package app.runnables;

/** Stand-in for media3's posted listener event: no player listens here, so running it hands nothing on. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object event;

    public TaskRunnable(int kind, Object target, Object event) {
        this.kind = kind;
        this.target = target;
        this.event = event;
    }

    @Override
    public void run() {
    }
}
