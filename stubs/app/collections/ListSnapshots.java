package app.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for a library snapshot helper: an unmodifiable copy of a collection's elements. */
public final class ListSnapshots {

    private ListSnapshots() {
    }

    public static List<Object> of(ElementCollection collection) {
        return Collections.unmodifiableList(new ArrayList<>(collection.elements));
    }
}
