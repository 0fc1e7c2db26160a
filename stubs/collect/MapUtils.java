package collect;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** Stand-in for Guava RegularImmutableMap.create. */
public class MapUtils {
    /** The first n key-value pairs of the array. */
    public static Map fromArray(int n, Object[] keysAndValues, Object unused) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        for (int i = 0; i < n; i++) {
            builder.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return builder.build();
    }
}
