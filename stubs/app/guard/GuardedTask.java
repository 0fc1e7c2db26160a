package app.guard;

/** Stand-in for datatransport's SynchronizationGuard.CriticalSection. */
public interface GuardedTask {
    Object execute();
}
