/*
 * Holds only a mutable array of long keys, null until assigned.
 */
package app.convert;

/**
 * An entry that PluginBridge.cacheEntry files under its first key.
 */
public final class KeyedEntry {
  public long[] keys;
}
