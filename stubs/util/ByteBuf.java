package util;

/** Stand-in for media3's ParsableByteArray: here only its backing bytes are used. */
public final class ByteBuf {

    public final byte[] bytes;

    public ByteBuf(int limit) {
        bytes = new byte[limit];
    }
}
