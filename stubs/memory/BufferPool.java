package memory;

/** Stand-in for Fresco's ByteArrayPool. */
public interface BufferPool {

    Object get(int size);

    void release(byte[] value);
}
