/*
 * Runs background work on one shared scheduled thread that the first call to get() creates.
 * schedule(task) runs a task as soon as the thread is free. schedule(what, task, delay) runs it
 * after the delay and keeps its future under what, so a newer task or cancel(what) stops an older
 * task that has not started.
 */
package util;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ut.log.LogStoreHolder;
import util.threading.NamedThreadFactory;

/**
 * The UT/AppMonitor task executor: one background thread named "AppMonitor:<n>". Tasks scheduled
 * under a number replace the pending task of that number. Its static state lives in
 * LogStoreHolder.
 */
public final class TaskScheduler {
    public static final AtomicInteger threadCounter = LogStoreHolder.counter;
    private static TaskScheduler instance;
    private final HashMap<Integer, ScheduledFuture<?>> pending = new HashMap<>();

    public static synchronized TaskScheduler get() {
        if (instance == null) {
            // Background work: the lowest thread priority.
            LogStoreHolder.executor = Executors.newScheduledThreadPool(1, new NamedThreadFactory(1, Thread.MIN_PRIORITY));
            // The executor is created before the instance exists, so every schedule call, made
            // through an instance, finds it set.
            instance = new TaskScheduler();
        }
        return instance;
    }

    public static TaskScheduler getInstance() {
        return get();
    }

    /** UT's upload mode (2 while logs are discarded). */
    public volatile int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void submit(Runnable task) {
        schedule(task);
    }

    public void schedule(Runnable task) {
        LogStoreHolder.executor.execute(task);
    }

    public synchronized void schedule(int what, Runnable task, long delayMillis) {
        cancel(what);
        // Cancelling first keeps only the latest task per number pending: schedule(1, a, 500)
        // followed by schedule(1, b, 500) runs only b, unless a had already started.
        pending.put(what, LogStoreHolder.executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
    }

    public synchronized void cancel(int what) {
        ScheduledFuture<?> task = pending.remove(what);
        if (task != null) {
            // cancel(false) lets a task that is already running finish instead of interrupting it.
            task.cancel(false);
        }
    }
}
