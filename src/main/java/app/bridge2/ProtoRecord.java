/*
 * A protobuf-style message with three length-delimited fields (1 name, 2 address, 3 payload), each
 * paired with a has flag. The variant fixed at construction decides the payload's type: 0 reads
 * and writes it as an EmbeddedMessage, and any other value treats it as a String. readFrom fills
 * fields from a ByteReader, and writeTo emits the set fields in field order. computeSerializedSize
 * sums the same fields and caches the total, which getSerializedSize returns.
 */
package app.bridge2;

import java.io.IOException;

public final class ProtoRecord extends MessageBase {
    /**
     * Must match the payload's actual type: writeTo and computeSerializedSize cast payload by
     * variant, so a String payload on variant 0 throws ClassCastException.
     */
    public final int variant;

    public ProtoRecord(int variant) {
        this.variant = variant;
    };

    @Override
    public final int getSerializedSize() {
        switch (this.variant) {
            case 0:
                // cachedSize starts at -1, so the first call computes and stores the size. Later
                // calls return the stored value as is until computeSerializedSize runs again.
                if (this.cachedSize < 0) {
                    this.computeSerializedSize();
                }
                return this.cachedSize;
            // The steps are the same as for variant 0; the payload difference is handled inside
            // computeSerializedSize.
            default:
                if (this.cachedSize < 0) {
                    this.computeSerializedSize();
                }
                return this.cachedSize;
        }
    }


    @Override
    public final MessageBase readFrom(ByteReader reader) {
        switch (this.variant) {
            case 0:
                for(; ; ) {
                    // Tags combine field number and wire type as field << 3 | 2 for
                    // length-delimited data, so 10, 18 and 26 are fields 1, 2 and 3.
                    int tag = reader.readTag();
                    switch (tag) {
                        // A tag of 0 ends the loop and returns this message with whatever was
                        // read.
                        case 0:
                            return this;
                        case 10:
                            String name = reader.readString();
                            // A repeated tag overwrites the earlier value, and the has flag marks
                            // the field present even when the string is empty.
                            this.hasName = true;
                            this.name = name;
                            break;
                        case 18:
                            String address = reader.readString();
                            this.hasAddress = true;
                            this.address = address;
                            break;
                        case 26:
                            // Variant 0 decodes field 3 as a nested message into a fresh
                            // EmbeddedMessage.
                            EmbeddedMessage embeddedMsg = new EmbeddedMessage();
                            reader.readMessage(embeddedMsg);
                            this.hasPayload = true;
                            this.payload = embeddedMsg;
                            break;
                        default:
                            // Unknown tags are skipped; if skipField reports false, reading stops
                            // and the fields read so far are kept.
                            if (!reader.skipField(tag)){
                                return this;
                            }
                    }
                }
            default:
                for(; ; ) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            String name = reader.readString();
                            this.hasName = true;
                            this.name = name;
                            break;
                        case 18:
                            String address = reader.readString();
                            this.hasAddress = true;
                            this.address = address;
                            break;
                        case 26:
                            // Other variants take field 3 as a plain string.
                            String payload = reader.readString();
                            this.hasPayload = true;
                            this.payload = payload;
                            break;
                        default:
                            if (!reader.skipField(tag)){
                                return this;
                            }
                    }
                }


        }
    }



    @Override
    public final void writeTo(ByteWriter writer) throws IOException {
        switch (this.variant) {
            case 0:
                // Only fields whose has flag is set are written, in order 1, 2, 3; unset fields
                // add no bytes.
                if (this.hasName) {
                    writer.writeString(1, this.name);
                }

                if (this.hasAddress) {
                    writer.writeString(2, this.address);
                }

                if (this.hasPayload) {
                    writer.writeMessage(3, (EmbeddedMessage) this.payload);
                }
                return;
            default:
                if (this.hasName) {
                    writer.writeString(1, this.name);
                }

                if (this.hasAddress) {
                    writer.writeString(2, this.address);
                }

                if (this.hasPayload) {
                    writer.writeString(3, (String) this.payload);
                }
                return;
        }
    }


    @Override
    public final int computeSerializedSize() {
        switch (this.variant) {
            case 0:
                // Each term mirrors writeTo's branch for the same variant, so the cached size
                // matches the bytes written; with no field set the size is 0.
                int size = 0;
                if (this.hasName) {
                    size += ByteWriter.computeStringSize(1, this.name);
                }

                if (this.hasAddress) {
                    size += ByteWriter.computeStringSize(2, this.address);
                }

                if (this.hasPayload) {
                    size += ByteWriter.computeMessageSize(3, (EmbeddedMessage) this.payload);
                }

                this.cachedSize = size;
                return size;
            default:
                int sz = 0;
                if (this.hasName) {
                    sz += ByteWriter.computeStringSize(1, this.name);
                }

                if (this.hasAddress) {
                    sz += ByteWriter.computeStringSize(2, this.address);
                }

                if (this.hasPayload) {
                    sz += ByteWriter.computeStringSize(3, (String) this.payload);
                }

                this.cachedSize = sz;
                return sz;

        }
    }

    public boolean hasName;
    public String name;
    public boolean hasAddress;
    public String address;
    public boolean hasPayload;
    /**
     * Holds an EmbeddedMessage for variant 0 and a String otherwise.
     */
    public Object payload;
    /**
     * -1 marks the size as not yet computed.
     */
    public int cachedSize = -1;

}
