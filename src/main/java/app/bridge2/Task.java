/*
 * run and execute both end in run2, so a subclass supplies only run2 and either entry point works.
 */
package app.bridge2;

/** A job of the push SDK's scheduler: running it runs run2. */
public abstract class Task implements Runnable {

    public abstract void run2();

    @Override
    public void run() {
        run2();
    }

    /** DispatchHandler runs a queued task through this. */
    public void execute() {
        run();
    }
}
