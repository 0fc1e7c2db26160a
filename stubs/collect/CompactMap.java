/* Stand-in for Guava's package-private CompactHashMap: an insertion-ordered hash map. */
package collect;

import java.util.LinkedHashMap;

public final class CompactMap extends LinkedHashMap<Object, Object> {
  public static CompactMap create() {
    return new CompactMap();
  }
}
