package collect;

import java.util.ListIterator;

/** Stand-in for Guava's UnmodifiableListIterator. */
public final class ListCursor {

    private final ListIterator<Object> iterator;

    ListCursor(ListIterator<Object> iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public Object next() {
        return iterator.next();
    }
}
