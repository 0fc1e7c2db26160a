package sync;

/**
 * Stand-in for datatransport's synchronization guard; no backend runs here.
 */
public interface SynchronizationGuard {
}
