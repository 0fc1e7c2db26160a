/*
 * Encodes the wire format ByteReader reads, with static compute*Size methods giving the exact byte
 * count each write produces. A nested message is prefixed with its length, so its size has to be
 * known before it is written. Bytes collect in buffer and go to output only when the buffer fills;
 * with no output set, running out of room throws IOException.
 */
package app.bridge2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the tagged byte format of {@link MessageBase}: varints, length-delimited strings, bytes
 * and nested messages, into buffer from position up to limit, flushing to output when it is set.
 */
public final class ByteWriter {

    public OutputStream output;
    public byte[] buffer;
    public int position;
    public int limit;

    public ByteWriter(int bufferSize) {
        buffer = new byte[bufferSize];
        limit = bufferSize;
    }

    public void writeRawByte(int value) throws IOException {
        // A full buffer is handed whole to output and reused from 0; bytes written after that stay
        // in buffer between 0 and position.
        if (position == limit) {
            if (output == null) {
                throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
            }
            output.write(buffer, 0, position);
            position = 0;
        }
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(byte[] value) throws IOException {
        for (byte b : value) {
            writeRawByte(b);
        }
    }

    public void writeRawVarint32(int value) throws IOException {
        // 300 is written as AC 02: the low seven bits 44 with the continuation bit (172), then 2.
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            // Unsigned shift, so a negative int ends after five bytes instead of looping on the
            // sign bit.
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // Field 1 with wire type 2 gives tag 10.
        writeRawVarint32(fieldNumber << 3 | wireType);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        // A negative int is sign-extended to ten bytes, as readers expect.
        writeRawVarint64(value);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        // The length is the UTF-8 byte count, not the char count: "é" is one char but two bytes.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.size());
        writeRawBytes(value.toByteArray());
    }

    /** The nested size comes from getSerializedSize, cached by the outer size computation. */
    public void writeMessage(int fieldNumber, MessageBase value) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.getSerializedSize());
        // writeTo has to produce exactly the announced number of bytes, since the reader bounds
        // the nested message by this length.
        value.writeTo(this);
    }

    public static int computeRawVarint32Size(int value) {
        // Each test asks whether any bit above the first 7, 14, 21 or 28 is set; 300 has bit 8
        // set, so it takes 2 bytes, and a negative value takes 5.
        if ((value & (0xFFFFFFFF << 7)) == 0) return 1;
        if ((value & (0xFFFFFFFF << 14)) == 0) return 2;
        if ((value & (0xFFFFFFFF << 21)) == 0) return 3;
        if ((value & (0xFFFFFFFF << 28)) == 0) return 4;
        return 5;
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type is left out because it only fills the low three bits, which never change
        // the varint length.
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        // 10 for a negative value matches writeInt32's sign-extended ten-byte encoding.
        return computeTagSize(fieldNumber) + (value >= 0 ? computeRawVarint32Size(value) : 10);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeTagSize(fieldNumber) + computeRawVarint32Size(length) + length;
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return computeTagSize(fieldNumber) + computeRawVarint32Size(value.size()) + value.size();
    }

    public static int computeMessageSize(int fieldNumber, MessageBase value) {
        int size = value.computeSerializedSize();
        // The nested message costs its tag, its length prefix and its own bytes.
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }
}
