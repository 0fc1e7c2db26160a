/*
 * A message with one optional int32 field. hasDotDuration decides whether the field is written and
 * counted in the size. readFrom sets the value and the flag, stops at tag 0, and skips any unknown
 * fields.
 */
package app.bridge2;

import java.io.IOException;

/** The push SDK's nested config message: field 1, the dot duration in seconds. */
public final class EmbeddedMessage extends MessageBase {
    public boolean hasDotDuration;
    public int dotDuration = 0;
    /**
     * -1 means the size has not been computed yet.
     */
    public int cachedSize = -1;

    @Override
    public final void writeTo(ByteWriter output) throws IOException {
        if (hasDotDuration) {
            output.writeInt32(1, dotDuration);
        }
    }

    @Override
    public final int getSerializedSize() {
        // The size is computed lazily on first use and then reused.
        if (cachedSize < 0) {
            computeSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public final int computeSerializedSize() {
        // Recomputes and caches the size on every call, giving 0 when the field is absent.
        cachedSize = hasDotDuration ? ByteWriter.computeInt32Size(1, dotDuration) : 0;
        return cachedSize;
    }

    @Override
    public final MessageBase readFrom(ByteReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                dotDuration = input.readInt32();
                hasDotDuration = true;
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }
}
