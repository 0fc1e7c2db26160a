package n6;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for Fresco's shared closeable reference under its shipped name: d clones a reference
 * (null stays null), f closes one. References are counted; the value closes with the last one.
 */
public final class b_2 implements Closeable {
    private final Closeable value;
    private final int[] count;
    private boolean closed;

    public b_2(Closeable value) {
        this(value, new int[] {1});
    }

    private b_2(Closeable value, int[] count) {
        this.value = value;
        this.count = count;
    }

    /**
     * Clones even a closed reference, unlike Fresco's cloneOrNull, which gives null for a
     * reference no longer valid.
     */
    public static b_2 d(b_2 ref) {
        if (ref == null) {
            return null;
        }
        synchronized (ref.count) {
            ref.count[0]++;
        }
        return new b_2(ref.value, ref.count);
    }

    public static void f(b_2 ref) {
        if (ref != null) {
            ref.close();
        }
    }

    @Override
    public void close() {
        boolean last;
        synchronized (count) {
            if (closed) {
                return;
            }
            closed = true;
            last = --count[0] == 0;
        }
        if (last) {
            try {
                value.close();
            } catch (IOException ignored) {
            }
        }
    }
}
