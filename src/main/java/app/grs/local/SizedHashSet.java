/*
 * HashSet subclass whose constructors pass an initial capacity or a source collection to HashSet.
 */
package app.grs.local;

import java.util.Collection;
import java.util.HashSet;

public final class SizedHashSet extends HashSet
{
    public static final int DEFAULT_FLAGS = 0;

    public SizedHashSet(int size) {
        super(size);
    }

    public SizedHashSet(Collection list) {
        super(list);
    }
}
