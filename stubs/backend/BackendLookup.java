package backend;

/**
 * Stand-in for datatransport's backend registry; no backend runs here.
 */
public interface BackendLookup {
}
