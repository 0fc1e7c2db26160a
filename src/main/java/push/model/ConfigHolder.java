/*
 * Holds a concurrent map, a pending list and two id strings; appKey and appId stay null until
 * assigned.
 */
package push.model;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigHolder {
  public final ConcurrentHashMap map;
  public ArrayList pending;
  public String appKey;
  public String appId;

  public ConfigHolder() {
    this.map = new ConcurrentHashMap<Object, Object>(16);
    this.pending = new ArrayList<>(16);
  }
}
