/*
 * Holds a timestamp, a key and a concurrent map; only the map is created up front, and timestamp
 * starts at 0.
 */
package push.model;

import java.util.concurrent.ConcurrentHashMap;

public final class TimedCache {
  public long timestamp;
  public final ConcurrentHashMap entries;
  public String key;

  public TimedCache() {
    this.entries = new ConcurrentHashMap<Object, Object>(16);
  }
}
