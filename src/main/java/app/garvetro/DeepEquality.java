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
   * Compares structurally. Primitive arrays of the same type compare by content. Object arrays and
   * Lists compare element by element in index order, recursing. Maps compare by key, with deep
   * value comparison. Any other pairing, such as a byte[] against an int[] or a List against an
   * Object[], falls back to areEqual.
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
    // A size mismatch returns early, so the indexed loop never reads past the end of b.
    if ((a instanceof Object[]) && (b instanceof Object[])) {
      Object[] objArr2 = (Object[]) a;
      if (objArr2.length != ((Object[]) b).length) {
        return false;
      }
      Iterable indices = ArraysKt.getIndices(objArr2);
      if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
        Iterator it = indices.iterator();
        while (true) {
          IntIterator intIterator = (IntIterator) it;
          if (!intIterator.hasNext()) {
            break;
          }
          int nextInt = intIterator.nextInt();
          if (!deepEquals(objArr2[nextInt], ((Object[]) b)[nextInt])) {
            return false;
          }
        }
      }
    } else if ((a instanceof List) && (b instanceof List)) {
      List<?> list = (List) a;
      int size = list.size();
      List<?> list2 = (List) b;
      if (size != list2.size()) {
        return false;
      }
      Iterable indices2 = CollectionsKt.getIndices((Collection) a);
      if (!(indices2 instanceof Collection) || !((Collection) indices2).isEmpty()) {
        Iterator it2 = indices2.iterator();
        while (true) {
          IntIterator intIterator2 = (IntIterator) it2;
          if (!intIterator2.hasNext()) {
            break;
          }
          int nextInt2 = intIterator2.nextInt();
          if (!deepEquals(list.get(nextInt2), list2.get(nextInt2))) {
            return false;
          }
        }
      }
    } else {
      if (!(a instanceof Map) || !(b instanceof Map)) {
        return Intrinsics.areEqual(a, b);
      }
      Map map = (Map) a;
      int size2 = map.size();
      Map map2 = (Map) b;
      if (size2 != map2.size()) {
        return false;
      }
      if (!map.isEmpty()) {
        for (java.util.Map.Entry entry : (Set<java.util.Map.Entry>) map.entrySet()) {
          // The containsKey check is needed because get returns null for an absent key. Without
          // it, {k: null} would equal {j: null}.
          if (!map2.containsKey(entry.getKey()) || !deepEquals(entry.getValue(), map2.get(entry.getKey()))) {
            return false;
          }
        }
      }
    }
    return true;
  }
}
