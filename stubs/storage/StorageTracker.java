package storage;

/**
 * Stand-in for Fresco's disk-trimmable registry that registers nothing.
 */
public final class StorageTracker {
    public static StorageTracker instance;
}
