package app.base;

/**
 * Abstract Runnable base: runs the job it wraps, then records that it ran.
 */
public abstract class BaseTask implements Runnable {
    public final Runnable job;

    protected BaseTask(Runnable job) {
        this.job = job;
    }

    public abstract void recordTimestamp();

    @Override
    public void run() {
        if (job != null) {
            job.run();
        }
        recordTimestamp();
    }
}
