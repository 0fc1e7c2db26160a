/*
 * Provides one shared instance holding a thread pool sized from ExecutorSettings constants,
 * together with the callback executor taken from ExecutorSettings.DEFAULT.
 */
package app.tasks;

import taskimpl.CallbackExecutor;
import taskimpl.ExecutorSettings;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor
{
    public static final TaskExecutor instance = new TaskExecutor();
    public final ThreadPoolExecutor executor;
    public final CallbackExecutor callbackExecutor;

    public TaskExecutor()
    {
        final ExecutorSettings executorSettings = ExecutorSettings.DEFAULT;
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(ExecutorSettings.CORE_POOL_SIZE, ExecutorSettings.MAX_POOL_SIZE,
                1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // With core-thread timeout on, every idle thread, core threads included, ends after the
        // one-second keep-alive, so the pool can shrink to zero threads.
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
        this.callbackExecutor = ExecutorSettings.DEFAULT.callbackExecutor;
    }
}
