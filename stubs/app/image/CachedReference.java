// Stand-in for the image library's encoded image: a counted reference to its bytes.
package app.image;

import app.memory.CacheReference;

import java.io.Closeable;

public final class CachedReference implements Closeable {
    public final CacheReference value;

    public CachedReference(CacheReference value) {
        this.value = value;
    }

    public static boolean isValid(CachedReference reference) {
        // A null reference throws here; Fresco's EncodedImage.isValid returns false for null.
        return reference.value != null && reference.value.isValid();
    }

    public static CachedReference cloneOrNull(CachedReference reference) {
        CacheReference clone = reference == null || reference.value == null ? null : reference.value.cloneOrNull();
        return clone == null ? null : new CachedReference(clone);
    }

    @Override
    public void close() {
        CacheReference.closeQuietly(value);
    }
}
