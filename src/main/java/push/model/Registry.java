/*
 * Plain holder of a name and a concurrent map; both start as null.
 */
package push.model;

import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
  public String name;
  public ConcurrentHashMap items;
}
