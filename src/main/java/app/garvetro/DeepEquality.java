/*
 * Structural equality for values sent over message channels. Arrays, lists and maps are compared
 * by content, recursing into nested elements, and anything else falls back to null-safe equals.
 * The response classes call deepEquals on their toList forms to implement equals.
 */
package app.garvetro;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.IntIterator;

public abstract class DeepEquality {
  public static LogLevel logLevel = LogLevel.DEBUG;

  /**
   * Only byte, int, long and double arrays get primitive comparison. Other primitive arrays, and
   * mismatched pairs such as a List against an Object[], drop to the final equals check. Example:
   * listOf(1, intArrayOf(2)) equals listOf(1, intArrayOf(2)), because the inner arrays are matched
   * by Arrays.equals rather than by reference.
   */
  public static boolean deepEquals(Object a, Object b) {
    if ((a instanceof byte[]) && (b instanceof byte[])) {
      return Arrays.equals((byte[]) a, (byte[]) b);
    }
    if ((a instanceof int[]) && (b instanceof int[])) {
      return Arrays.equals((int[]) a, (int[]) b);
    }
    if ((a instanceof long[]) && (b instanceof long[])) {
      return Arrays.equals((long[]) a, (long[]) b);
    }
    if ((a instanceof double[]) && (b instanceof double[])) {
      return Arrays.equals((double[]) a, (double[]) b);
    }
    if ((a instanceof Object[]) && (b instanceof Object[])) {
      Object[] array = (Object[]) a;
      // Lengths are checked first, so the indexed loop below never reads past the end of b.
      if (array.length != ((Object[]) b).length) {
        return false;
      }
      Iterable indices = ArraysKt.getIndices(array);
      if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
        Iterator it = indices.iterator();
        while (true) {
          IntIterator intIterator = (IntIterator) it;
          if (!intIterator.hasNext()) {
            break;
          }
          int index = intIterator.nextInt();
          if (!deepEquals(array[index], ((Object[]) b)[index])) {
            return false;
          }
        }
      }
    } else if ((a instanceof List) && (b instanceof List)) {
      List<?> list = (List) a;
      int size = list.size();
      List<?> otherList = (List) b;
      if (size != otherList.size()) {
        return false;
      }
      Iterable indices = CollectionsKt.getIndices((Collection) a);
      if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
        Iterator it = indices.iterator();
        while (true) {
          IntIterator intIterator = (IntIterator) it;
          if (!intIterator.hasNext()) {
            break;
          }
          int index = intIterator.nextInt();
          if (!deepEquals(list.get(index), otherList.get(index))) {
            return false;
          }
        }
      }
    } else {
      if (!(a instanceof Map) || !(b instanceof Map)) {
        return Intrinsics.areEqual(a, b);
      }
      Map map = (Map) a;
      int size = map.size();
      Map otherMap = (Map) b;
      if (size != otherMap.size()) {
        return false;
      }
      // Equal sizes plus every key of a being present in b means the key sets match. Values are
      // compared deeply, while keys are compared only by the map's own lookup.
      if (!map.isEmpty()) {
        for (java.util.Map.Entry entry : (Set<java.util.Map.Entry>) map.entrySet()) {
          if (!otherMap.containsKey(entry.getKey()) || !deepEquals(entry.getValue(), otherMap.get(entry.getKey()))) {
            return false;
          }
        }
      }
    }
    return true;
  }
}
