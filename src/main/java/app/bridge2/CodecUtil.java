/*
 * Stateless static helpers. skip consumes one encoded value from a Protocol without keeping it,
 * recursing into structs, maps and lists so that unknown fields can be passed over. inflate
 * decompresses a zlib buffer fully in memory. ensureFile and closeQuietly are small file utilities
 * used around reads and writes.
 */
package app.bridge2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Byte and file helpers of the push SDK: skipping a struct field, inflating, files. */
public final class CodecUtil {

    private CodecUtil() {
    }

    /** Skips one value of the given type code. */
    public static void skip(Protocol protocol, byte type) throws StructException {
        // The type code decides how many bytes to consume. Every branch reads exactly one whole
        // value, so the stream stays aligned on the next field header.
        switch (type) {
            // Codes 2 and 3 are one byte each.
            case 2:
            case 3:
                protocol.readByte();
                break;
            // Codes 4 and 10 are both eight bytes wide.
            case 4:
            case 10:
                protocol.readI64();
                break;
            case 6:
                protocol.readI16();
                break;
            case 8:
                protocol.readI32();
                break;
            case 11:
                protocol.readString();
                break;
            // A nested struct: field headers are read until the type-0 stop field, and each
            // field's value is skipped by recursion.
            case 12:
                while (true) {
                    FieldDesc field = protocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    skip(protocol, field.type);
                }
                break;
            // A map has a key type byte, a value type byte and an i32 count, then each key
            // followed by its value. For example, key type 8, value type 11 and count 2 reads two
            // i32s interleaved with two strings.
            case 13: {
                byte keyType = protocol.readByte();
                byte valueType = protocol.readByte();
                int size = protocol.readI32();
                for (int i = 0; i < size; i++) {
                    skip(protocol, keyType);
                    skip(protocol, valueType);
                }
                break;
            }
            // Codes 14 and 15 share one header layout: an element type and an i32 count. A
            // negative count skips nothing.
            case 14:
            case 15: {
                Protocol.ListHeader list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.elemType);
                }
                break;
            }
            // An unrecognised code cannot be skipped, because its width is unknown, so reading
            // stops here.
            default:
                throw new ProtocolException("Unknown field type: " + type);
        }
    }

    /** Inflates zlib data; fails on truncated or corrupt input. */
    public static byte[] inflate(byte[] bytes) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        // Twice the input length is only a starting capacity. The stream grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length * 2);
        byte[] chunk = new byte[1024];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(chunk);
                // A zero count while the inflater wants more input means the data ended before the
                // zlib stream did. A zero count while it wants a dictionary means a preset
                // dictionary it was never given. In either case the loop would otherwise spin
                // forever.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated or unsupported compressed data");
                }
                out.write(chunk, 0, count);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            // end frees the inflater's native memory on every path, including the thrown ones.
            inflater.end();
        }
        return out.toByteArray();
    }

    /**
     * Creates the file and any missing parent folders only when the file is absent. The result of
     * mkdirs is ignored, so if the parent cannot be made, createNewFile throws IOException.
     */
    public static void ensureFile(File file) throws IOException {
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Close failures are swallowed, so this suits cleanup after the real outcome is
                // already decided.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
