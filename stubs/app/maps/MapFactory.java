package app.maps;

import java.util.HashMap;

/** Stand-in for a library map helper. */
public final class MapFactory {

    private MapFactory() {
    }

    public static HashMap<Object, Object> singleEntry(Object key, Object value) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
