package collect;

import java.util.List;

/** Stand-in for Guava's ImmutableList as the code uses it, under its renamed name. */
public final class TrackGroupBuilder {

    private final List<Object> items;

    TrackGroupBuilder(List<Object> items) {
        this.items = items;
    }

    public static ListBuilder newBuilder() {
        return new ListBuilder(4);
    }

    public ListCursor listIterator(int index) {
        return new ListCursor(items.listIterator(index));
    }
}
