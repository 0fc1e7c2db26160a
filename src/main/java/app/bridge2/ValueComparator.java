/*
 * Null-aware comparator that hands lists and maps to MessageBase's comparators and casts anything
 * else to Comparable.
 */
package app.bridge2;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Orders struct field values: lists and maps by size and then element by element, everything else
 * by its own natural order.
 */
public final class ValueComparator implements Comparator<Object> {

    public final int kind;

    public ValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object left, Object right) {
        // Nulls sort first: compare(null, x) is -1, compare(x, null) is 1, and two nulls are
        // equal.
        if (left == null && right == null) {
            return 0;
        } else if (left == null) {
            return -1;
        } else if (right == null) {
            return 1;
        } else if (left instanceof List) {
            // The type of left picks the branch, so right must have the same type or the cast
            // throws ClassCastException.
            return MessageBase.compareLists((List) left, (List) right);
        } else if (left instanceof Map) {
            return MessageBase.compareMaps((Map) left, (Map) right);
        } else {
            return ((Comparable<Object>) left).compareTo(right);
        }
    }
}
