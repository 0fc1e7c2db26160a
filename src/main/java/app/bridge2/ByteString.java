/*
 * Immutable byte value: the array is copied on the way in and on the way out, so no caller can
 * change it, and equality and hash code go by content.
 */
package app.bridge2;

import java.util.Arrays;

/** An immutable run of bytes, the value of a bytes field in the messages. */
public final class ByteString {

    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
