/*
 * Reads and writes the push SDK's binary field format over Java data streams. Structs call
 * readFieldBegin in a loop until type 0, then read or skip each value. Writers call
 * writeFieldBegin before each value and end with a zero byte. For example, field type 8 with id 2
 * is written as the bytes 08 00 02. Read I/O failures are wrapped as StructException and write
 * failures as ProtocolException.
 */
package app.bridge2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The binary field format of the push SDK's structs, big-endian: a field is its type byte and i16
 * id, a list its element type byte and i32 size, a string its i32 length and UTF-8 bytes.
 */
public class Protocol {

    /** A list header. */
    public static final class ListHeader {
        public final byte elemType;
        /**
         * size is signed. A negative value makes the skip loop in CodecUtil run zero times.
         */
        public final int size;

        public ListHeader(byte elemType, int size) {
            this.elemType = elemType;
            this.size = size;
        }
    }

    private final DataInputStream in;
    private final DataOutputStream out;

    public Protocol(InputStream in, OutputStream out) {
        // Either stream may be null to build a read-only or write-only protocol. Calling the other
        // direction then throws NullPointerException.
        this.in = in == null ? null : new DataInputStream(in);
        this.out = out == null ? null : new DataOutputStream(out);
    }

    public FieldDesc readFieldBegin() throws StructException {
        byte type = readByte();
        // The stop field has no id on the wire, so its id is reported as 0 and nothing more is
        // read.
        return new FieldDesc(type, type == 0 ? 0 : readI16());
    }

    public ListHeader readListBegin() throws StructException {
        byte elemType = readByte();
        return new ListHeader(elemType, readI32());
    }

    public byte readByte() throws StructException {
        try {
            return in.readByte();
        } catch (IOException e) {
            throw new StructException(e);
        }
    }

    public short readI16() throws StructException {
        try {
            return in.readShort();
        } catch (IOException e) {
            throw new StructException(e);
        }
    }

    public int readI32() throws StructException {
        try {
            return in.readInt();
        } catch (IOException e) {
            throw new StructException(e);
        }
    }

    public long readI64() throws StructException {
        try {
            return in.readLong();
        } catch (IOException e) {
            throw new StructException(e);
        }
    }

    public String readString() throws StructException {
        int length = readI32();
        // A negative length is rejected before the array is allocated.
        if (length < 0) {
            throw new ProtocolException("Negative length: " + length);
        }
        byte[] bytes = new byte[length];
        try {
            // readFully either fills the whole array or throws, so a truncated string never comes
            // back partly read.
            in.readFully(bytes);
        } catch (IOException e) {
            throw new StructException(e);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void writeFieldBegin(FieldDesc field) throws ProtocolException {
        writeByte(field.type);
        writeI16(field.id);
    }

    public void writeByte(byte value) throws ProtocolException {
        try {
            out.writeByte(value);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeI16(short value) throws ProtocolException {
        try {
            out.writeShort(value);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeI32(int value) throws ProtocolException {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeI64(long value) throws ProtocolException {
        try {
            out.writeLong(value);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    public void writeString(String value) throws ProtocolException {
        // The length prefix counts UTF-8 bytes, not characters. For example, "é" is written as
        // length 2 followed by two bytes.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeI32(bytes.length);
        try {
            out.write(bytes);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }
}
