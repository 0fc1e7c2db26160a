package app.playback;

import java.util.HashMap;

/** Stand-in for a library map helper. */
public final class MixedHelpers {

    private MixedHelpers() {
    }

    public static void putIntPair(int first, HashMap<Object, Object> map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
