package flags;

import android.util.SparseBooleanArray;

/** Stand-in for media3's FlagSet: a set of int flags. */
public final class FlagSet {

    private final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
