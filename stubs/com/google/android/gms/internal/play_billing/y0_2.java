package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Play Billing's internal immutable-map factory (obfuscated name). */
public final class y0_2 {

    private y0_2() {
    }

    /** Builds a map of n pairs from alternating keys and values. */
    public static Object a(int n, Object[] keysAndValues, Object unused) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            // Repeated keys keep the last value here; the library throws instead.
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
