/*
 * Immutable wrapper around one Map.Entry, fixed at construction.
 */
package app.channel;

import java.util.Map;

/**
 * A counting-cache entry: item pairs the cached key with its value.
 */
public final class CacheEntry {
    public final Map.Entry item;

    public CacheEntry(Map.Entry item) {
        this.item = item;
    }
}
