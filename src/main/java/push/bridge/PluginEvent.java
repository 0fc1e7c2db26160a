/*
 * Base class for the plugin's event types, with a static debug logger and the recursive equality
 * that the event classes' equals methods rely on.
 */
package push.bridge;

import android.util.Log;

import app.garvetro.LogLevel;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.IntIterator;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PluginEvent {
  /**
   * Static and mutable, so it is shared by all subclasses; changing it affects every later log
   * call.
   */
  public static LogLevel logLevel = LogLevel.DEBUG;

  public static final void log(String message) {
    // Logging happens only while logLevel.value is at most 1; a higher value returns before Log.d.
    if (logLevel.value > 1) {
      return;
    }
    String output;
    // A null message is printed as the text null instead of reaching Log.d as null.
    if (message == null || (output = message.toString()) == null) {
      output = "null";
    }
    Log.d("OppoPushPlugin", output);
  }

  // Structural equality: arrays, lists and maps are compared element by element.
  public static boolean deepEquals(Object o1, Object o2) {
    // Primitive arrays of the same kind go to Arrays.equals. Mixed kinds, such as int[] against
    // long[], and unlisted kinds, such as float[], fall through to Intrinsics.areEqual.
    if (o1 instanceof byte[] && o2 instanceof byte[]) {
      return Arrays.equals((byte[]) o1, (byte[]) o2);
    }
    if (o1 instanceof int[] && o2 instanceof int[]) {
      return Arrays.equals((int[]) o1, (int[]) o2);
    }
    if (o1 instanceof long[] && o2 instanceof long[]) {
      return Arrays.equals((long[]) o1, (long[]) o2);
    }
    if (o1 instanceof double[] && o2 instanceof double[]) {
      return Arrays.equals((double[]) o1, (double[]) o2);
    }
    if (o1 instanceof Object[] && o2 instanceof Object[]) {
      Object[] array1 = (Object[]) o1;
      Object[] array2 = (Object[]) o2;
      // Unequal lengths fail fast; two empty arrays skip the loop and return true.
      if (array1.length != array2.length) {
        return false;
      }
      Iterable indices = ArraysKt.getIndices(array1);
      if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
        IntIterator iterator = (IntIterator) indices.iterator();
        while (iterator.hasNext()) {
          int i = iterator.nextInt();
          // Recursion lets nested arrays, lists and maps compare by content, so [1, [2, 3]] equals
          // [1, [2, 3]] even when the inner lists are different instances.
          if (!deepEquals(array1[i], array2[i])) {
            return false;
          }
        }
      }
    } else if (o1 instanceof List && o2 instanceof List) {
      // Reached only when both are Lists; a List compared with an Object[] skips both this and the
      // array branch and ends in Intrinsics.areEqual.
      List list1 = (List) o1;
      List list2 = (List) o2;
      if (list1.size() != list2.size()) {
        return false;
      }
      Iterable indices = CollectionsKt.getIndices((Collection) o1);
      if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
        IntIterator iterator = (IntIterator) indices.iterator();
        while (iterator.hasNext()) {
          int i = iterator.nextInt();
          if (!deepEquals(list1.get(i), list2.get(i))) {
            return false;
          }
        }
      }
    } else {
      // Anything that is not a matching pair of arrays, lists or maps, including null on either
      // side, is left to Intrinsics.areEqual.
      if (!(o1 instanceof Map) || !(o2 instanceof Map)) {
        return Intrinsics.areEqual(o1, o2);
      }
      Map map1 = (Map) o1;
      Map map2 = (Map) o2;
      if (map1.size() != map2.size()) {
        return false;
      }
      if (!map1.isEmpty()) {
        for (Map.Entry entry : (Set<Map.Entry>) map1.entrySet()) {
          // Keys are matched with containsKey, so they use plain equals, not deepEquals; only
          // values are compared deeply. The containsKey check also tells a missing key apart from
          // one mapped to null.
          if (!map2.containsKey(entry.getKey()) || !deepEquals(entry.getValue(), map2.get(entry.getKey()))) {
            return false;
          }
        }
      }
    }
    return true;
  }
}
