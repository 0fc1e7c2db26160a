package lock;

/**
 * Stand-in for the class AppMonitor locks on around its event repository.
 */
public final class MonitorLock {
}
