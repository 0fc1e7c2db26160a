/*
 * Pool sizes are fixed when the class loads: with 4 processors the core pool is 5 and the maximum
 * is 9.
 */
package taskimpl;

/**
 * Pool sizes of TaskExecutor and the executor that task listeners run on.
 */
public final class ExecutorSettings
{
    public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() + 1;
    public static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public static final ExecutorSettings DEFAULT = new ExecutorSettings();

    public final CallbackExecutor callbackExecutor = new CallbackExecutor();
}
