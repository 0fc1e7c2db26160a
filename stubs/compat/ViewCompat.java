/* Stand-in for androidx.core's ViewCompat, as far as its static state is read. */
package compat;

import java.util.WeakHashMap;

public final class ViewCompat {
  public static WeakHashMap a = new WeakHashMap();
}
