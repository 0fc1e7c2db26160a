package scheduler;

import backend.BackendLookup;
import app.bridge2.TransportRequest;
import store.EventStorage;
import sync.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Stand-in for datatransport's default scheduler; it only keeps its parts, as no backend runs.
 */
public final class EventScheduler {
    public final Executor executor;
    public final BackendLookup backends;
    public final TransportRequest workScheduler;
    public final EventStorage store;
    public final SynchronizationGuard guard;

    public EventScheduler(Executor executor, BackendLookup backends, TransportRequest workScheduler, EventStorage store, SynchronizationGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.workScheduler = workScheduler;
        this.store = store;
        this.guard = guard;
    }
}
