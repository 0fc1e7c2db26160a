package store;

/**
 * Stand-in for datatransport's event store; no backend runs here.
 */
public interface EventStorage {
}
