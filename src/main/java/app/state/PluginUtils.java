/*
 * Keeps a process-wide log threshold for the plugin's Android logging, and a structural equality
 * that the response classes use in their equals methods. The threshold in logLevel is shared
 * mutable state read on each log call, so changing it affects every later call from any thread.
 */
package app.state;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.LogLevel;

public abstract class PluginUtils {
    /**
     * Starts at DEBUG; logDebug and logWarn compare its priority number, not the level itself,
     * against fixed cutoffs.
     */
    public static LogLevel logLevel = LogLevel.DEBUG;

    public static final void logDebug(String message) {
        // Debug output is kept only while the priority is 1 or lower; for example, a level with
        // priority 2 silences this method but not logWarn.
        if (logLevel.priority > 1) return;
        String tag = "VivoPushPlugin";
        Log.d(tag, message == null ? "null" : message);
    }

    public static final void logWarn(String message) {
        // Warnings pass while the priority is 3 or lower, so a priority of 4 or more silences both
        // methods.
        if (logLevel.priority > 3) return;
        String tag = "VivoPushPlugin";
        Log.w(tag, message == null ? "null" : message);
    }

    // Compares arrays, lists and maps element by element, recursing into nested values.
    public static boolean deepEquals(Object a, Object b) {
        // Each primitive array branch needs both sides to be the same array type. Other primitive
        // arrays, such as float[], and mixed pairs go on to the final Intrinsics.areEqual check.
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
            // Lengths are checked first so the index loop never reads past the end of b.
            if (array.length != ((Object[]) b).length) {
                return false;
            }
            Iterable range = kotlin.collections.ArraysKt.getIndices(array);
            // An empty array has no indices, and lengths already match, so two empty arrays are
            // equal.
            if ((range instanceof Collection) && ((Collection) range).isEmpty()) {
                return true;
            }
            kotlin.collections.IntIterator iterator = (kotlin.collections.IntIterator) range.iterator();
            while (iterator.hasNext()) {
                int index = iterator.nextInt();
                if (!deepEquals(array[index], ((Object[]) b)[index])) {
                    return false;
                }
            }
            return true;
        }
        if ((a instanceof List) && (b instanceof List)) {
            List list = (List) a;
            if (list.size() != ((List) b).size()) {
                return false;
            }
            Iterable range = kotlin.collections.CollectionsKt.getIndices((Collection) a);
            if ((range instanceof Collection) && ((Collection) range).isEmpty()) {
                return true;
            }
            kotlin.collections.IntIterator iterator = (kotlin.collections.IntIterator) range.iterator();
            while (iterator.hasNext()) {
                int index = iterator.nextInt();
                if (!deepEquals(list.get(index), ((List) b).get(index))) {
                    return false;
                }
            }
            return true;
        }
        // Anything that is not a matching pair of arrays, Lists or Maps is compared by Intrinsics.areEqual.
        if (!(a instanceof Map) || !(b instanceof Map)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
        }
        Map map = (Map) a;
        if (map.size() != ((Map) b).size()) {
            return false;
        }
        // Sizes already match here, so both maps are empty and therefore equal.
        if (map.isEmpty()) {
            return true;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // containsKey is checked separately so that a key missing from b is not confused with
            // a key mapped to null; for example, {k=null} against {j=null} fails here even though
            // b.get(k) returns null.
            if (!((Map) b).containsKey(entry.getKey()) || !deepEquals(entry.getValue(), ((Map) b).get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
