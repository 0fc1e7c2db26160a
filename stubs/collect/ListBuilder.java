package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Guava's ImmutableList.Builder. */
public final class ListBuilder {

    private final List<Object> items;

    public ListBuilder(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public TrackGroupBuilder build() {
        return new TrackGroupBuilder(Collections.unmodifiableList(new ArrayList<>(items)));
    }
}
