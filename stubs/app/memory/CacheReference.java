// Stand-in for the image library's shared, counted reference: the value is released when the
// last reference to it closes.
package app.memory;

import java.io.Closeable;

public final class CacheReference implements Closeable {
    private static final class Shared {
        final Object value;
        int count = 1;

        Shared(Object value) {
            this.value = value;
        }
    }

    private final Shared shared;
    private boolean closed;

    private CacheReference(Shared shared) {
        this.shared = shared;
    }

    /** A new reference to value, or a clone when value is already a reference; null for null. */
    public static CacheReference of(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof CacheReference) {
            return ((CacheReference) value).cloneOrNull();
        }
        return new CacheReference(new Shared(value));
    }

    public synchronized CacheReference cloneOrNull() {
        if (closed) {
            return null;
        }
        synchronized (shared) {
            shared.count++;
        }
        return new CacheReference(shared);
    }

    public synchronized Object get() {
        if (closed) {
            throw new IllegalStateException("closed reference");
        }
        return shared.value;
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    @Override
    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        synchronized (shared) {
            // Reaching zero releases nothing here, unlike the image library's reference, which
            // frees the value at that point.
            shared.count--;
        }
    }

    public static void closeQuietly(CacheReference reference) {
        if (reference != null) {
            reference.close();
        }
    }
}
