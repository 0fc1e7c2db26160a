package app.engine;

import java.util.Collections;
import java.util.Map;

/** Stand-in for a library's keyed state: equal when the data is equal. */
public final class StateMap {
    public static final StateMap EMPTY = new StateMap(Collections.emptyMap());

    public final Map<Object, Object> data;

    @SuppressWarnings("unchecked")
    public StateMap(Map<?, ?> data) {
        this.data = (Map<Object, Object>) data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StateMap && data.equals(((StateMap) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
