package app.bridge2;

/** A scheduled job of the push SDK whose run time is recorded after it runs. */
public abstract class TimeoutTask implements Runnable {
}
