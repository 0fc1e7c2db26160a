/*
 * Holds a two-field protobuf-style message: an optional byte string as field 1 and an optional
 * embedded message as field 2, each with an explicit presence flag. readFrom fills the fields from
 * a ByteReader and writeTo emits only the present fields. The size methods compute the encoded
 * length and cache it.
 */
package app.bridge2;

import java.io.IOException;

public final class TypeBytes extends MessageBase {
    public ByteString bytes = ByteString.EMPTY;
    public boolean hasBytes;
    public boolean hasNested;
    /**
     * A negative value means the size has not been computed yet. computeSerializedSize stores the
     * size here, and getSerializedSize then returns the stored value.
     */
    public int cachedSize = -1;
    public EmbeddedMessage nested = null;

    @Override
    public final int getSerializedSize() {
        int i = this.cachedSize;
        if (i < 0) {
            return computeSerializedSize();
        }
        return i;
    }

    @Override
    public final MessageBase readFrom(ByteReader byteReader) {
        while (true) {
            int readTag = byteReader.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2), and tag 18
                // is field 2 with the same wire type. A tag of 0 marks the end of input.
                if (readTag == 10) {
                    ByteString readBytes = byteReader.readBytes();
                    this.hasBytes = true;
                    this.bytes = readBytes;
                } else if (readTag != 18) {
                    // Unknown fields are skipped. If skipField returns false, parsing stops and
                    // the fields read so far are kept.
                    if (!byteReader.skipField(readTag)) {
                        break;
                    }
                } else {
                    EmbeddedMessage nestedMessage = new EmbeddedMessage();
                    byteReader.readMessage(nestedMessage);
                    this.hasNested = true;
                    this.nested = nestedMessage;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(ByteWriter byteWriter) throws IOException {
        // The presence flags decide what is written, not the content, so an empty byte string
        // marked present is still emitted.
        if (this.hasBytes) {
            byteWriter.writeBytes(1, this.bytes);
        }
        if (this.hasNested) {
            byteWriter.writeMessage(2, this.nested);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int computeBytesSize = this.hasBytes ? ByteWriter.computeBytesSize(1, this.bytes) : 0;
        if (this.hasNested) {
            computeBytesSize += ByteWriter.computeMessageSize(2, this.nested);
        }
        this.cachedSize = computeBytesSize;
        return computeBytesSize;
    }
}
