/*
 * Reads and writes messages as Flutter's standard codec does, with LogLevel added as type 129
 * followed by its priority. Every 32-bit integer read is widened to a Long, and getInstance hands
 * out one shared instance.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * The mi_push Pigeon codec: Flutter's standard codec plus LogLevel, sent as type 129 followed by
 * its priority. Dart sends small ints as 32 bits; the handlers take every int as a Long.
 */
public class StandardCodec extends StandardMessageCodec {
    private static final StandardCodec INSTANCE = new StandardCodec();

    public static StandardCodec getInstance() {
        return INSTANCE;
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        if (type != (byte) 129) {
            Object value = super.readValueOfType(type, buffer);
            // Dart's 3 arrives as Integer 3 and leaves as Long 3; values too large for 32 bits are
            // read as Long already.
            return value instanceof Integer ? Long.valueOf((Integer) value) : value;
        }
        Object raw = readValue(buffer);
        if (raw != null)
            for (LogLevel level : LogLevel.values())
                if (level.priority == ((Number) raw).intValue())
                    return level;
        return null;
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof LogLevel) {
            stream.write(129);
            writeValue(stream, ((LogLevel) value).priority);
        } else {
            super.writeValue(stream, value);
        }
    }
}
