/*
 * Decodes protobuf-style wire data from a slice of a byte array: tags and varints,
 * length-delimited strings and bytes, and nested messages read inside a temporary limit.
 * readMessage hands the reader to the nested message's readFrom, then expects it to have stopped
 * exactly at the nested limit. Every read checks against limit and throws IllegalStateException
 * when data runs short, so a truncated range is never read past.
 */
package app.bridge2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the tagged byte format of {@link MessageBase} from a byte range. readTag returns 0 at the
 * end of the range (or of a nested message) and keeps the last tag in lastTag.
 */
public final class ByteReader {

    private final byte[] buffer;
    /**
     * position only moves forward; limit is the end of the whole range or, during readMessage, of
     * the nested message.
     */
    private int position;
    private int limit;
    public int lastTag;

    public ByteReader(int offset, int length, byte[] buffer) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public int readTag() {
        // Reaching limit exactly is the normal end; a zero tag in the data is rejected, so 0 can
        // only mean end.
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        // A tag is field number << 3 | wire type; field 1 with wire type 2 reads as 10.
        lastTag = readRawVarint32();
        if (lastTag == 0) {
            throw new IllegalStateException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    private byte readRawByte() {
        if (position == limit) {
            throw new IllegalStateException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return buffer[position++];
    }

    private int readRawVarint32() {
        // The 64-bit value is truncated, so a negative int written as ten bytes reads back as the
        // same int, for example -1.
        return (int) readRawVarint64();
    }

    private long readRawVarint64() {
        // Seven bits per byte, low group first, high bit set on all but the last: bytes AC 02 give
        // 44 + (2 << 7) = 300.
        long result = 0;
        // At most ten bytes are read (shifts 0 through 63); a tenth byte that still has its high
        // bit set throws.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("CodedInputStream encountered a malformed varint.");
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    private byte[] readLengthDelimited() {
        int length = readRawVarint32();
        // The length is checked against what remains before limit, so a nested string cannot run
        // into the outer data.
        if (length < 0 || length > limit - position) {
            throw new IllegalStateException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        // Copies the bytes out, so the result never shares buffer.
        byte[] bytes = Arrays.copyOfRange(buffer, position, position + length);
        position += length;
        return bytes;
    }

    public String readString() {
        return new String(readLengthDelimited(), StandardCharsets.UTF_8);
    }

    public ByteString readBytes() {
        return new ByteString(readLengthDelimited());
    }

    /** Reads a nested message within its own length, then restores the outer limit. */
    public void readMessage(MessageBase message) {
        int length = readRawVarint32();
        if (length < 0 || length > limit - position) {
            throw new IllegalStateException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        // The outer limit is saved and restored after the nested read, so the outer message
        // resumes just past the nested one.
        int oldLimit = limit;
        limit = position + length;
        message.readFrom(this);
        // A nonzero lastTag means the nested read stopped on an end-group tag rather than at its
        // limit.
        if (lastTag != 0) {
            throw new IllegalStateException("Protocol message end-group tag did not match expected tag.");
        }
        limit = oldLimit;
    }

    /** Skips one field; false for an end-group tag, which ends the message being read. */
    public boolean skipField(int tag) {
        // The low three bits are the wire type: 0 varint, 1 eight bytes, 2 length-prefixed, 3
        // start group, 4 end group, 5 four bytes.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readRawVarint32());
                return true;
            case 3:
                // The matching end tag has the same field number with wire type 4: start tag 43
                // (field 5, type 3) expects 44.
                int end = (tag >>> 3) << 3 | 4;
                while (true) {
                    int next = readTag();
                    // Nested groups are skipped by recursion, each consuming its own end tag; the
                    // loop stops at the end of data or at an end-group tag.
                    if (next == 0 || !skipField(next)) {
                        break;
                    }
                }
                if (lastTag != end) {
                    throw new IllegalStateException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new IllegalStateException("Protocol message tag had invalid wire type.");
        }
    }

    private void skip(int count) {
        // Shared bounds check for fixed-size and length-prefixed skips; a negative length from a
        // malformed varint fails here too.
        if (count < 0 || count > limit - position) {
            throw new IllegalStateException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        position += count;
    }
}
