/*
 * A protobuf-style message with four optional scalars and a repeated string field, written to a
 * ByteWriter and read from a ByteReader. Each scalar has a has-flag that decides whether it is
 * written and counted in the size, and names is written once per element. computeSerializedSize
 * must mirror writeTo byte for byte, and getSerializedSize reuses its last result through
 * cachedSize.
 */
package app.bridge2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigMessage extends MessageBase {
    public boolean hasCount;
    public int count = 0;
    public boolean hasEnabled;
    public boolean enabled2 = false;
    public boolean hasLimit;
    public int limit = 0;
    public boolean hasFlag;
    public boolean flag = false;
    /**
     * Starts as the shared immutable empty list; readFields swaps in an ArrayList before the first
     * add.
     */
    public List<String> names = Collections.emptyList();
    /**
     * -1 marks the size as not yet computed. Any value of zero or more is returned as is by
     * getSerializedSize, even if fields changed after it was stored.
     */
    public int cachedSize = -1;

    @Override
    public final void writeTo(ByteWriter output) throws IOException {
        if (hasCount) {
            output.writeTag(1, 0);
            output.writeRawVarint32(count);
        }
        if (hasEnabled) {
            output.writeTag(2, 0);
            // A boolean goes out as one raw byte, 1 or 0, which is the complete varint for either
            // value; computeSerializedSize counts it as 1.
            output.writeRawByte(enabled2 ? 1 : 0);
        }
        if (hasLimit) {
            output.writeInt32(3, limit);
        }
        if (hasFlag) {
            output.writeTag(4, 0);
            output.writeRawByte(flag ? 1 : 0);
        }
        for (String element : names) {
            output.writeString(5, element);
        }
    }

    @Override
    public final int getSerializedSize() {
        if (cachedSize < 0) {
            // Size not computed yet.
            computeSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public final int computeSerializedSize() {
        int size = 0;
        if (hasCount) {
            size += ByteWriter.computeTagSize(1) + ByteWriter.computeRawVarint32Size(count);
        }
        if (hasEnabled) {
            size += ByteWriter.computeTagSize(2) + 1;
        }
        if (hasLimit) {
            size += ByteWriter.computeInt32Size(3, limit);
        }
        if (hasFlag) {
            size += ByteWriter.computeTagSize(4) + 1;
        }
        {
            int dataSize = 0;
            for (String element : names) {
                try {
                    byte[] bytes = element.getBytes("UTF-8");
                    // Each name costs a length varint plus its UTF-8 bytes. "abc" costs 1 + 3 = 4
                    // bytes, and the tag byte added below brings it to 5.
                    dataSize += ByteWriter.computeRawVarint32Size(bytes.length) + bytes.length;
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("UTF-8 not supported.");
                }
            }
            size += dataSize;
            // One tag byte per name.
            size += names.size();
        }
        cachedSize = size;
        return size;
    }

    @Override
    public final MessageBase readFrom(ByteReader input) {
        readFields(input);
        return this;
    }

    public final void readFields(ByteReader input) {
        while (true) {
            int tag = input.readTag();
            // Each tag is field number times 8 plus wire type. 8, 16, 24 and 32 are fields 1 to 4
            // as varints, and 42 is field 5 as length-delimited data (5*8 + 2).
            switch (tag) {
                case 0:
                    return;
                default: {
                    // Unknown fields are skipped; when skipField reports false, reading stops as
                    // if the message had ended.
                    if (!input.skipField(tag)) {
                        return;
                    }
                    break;
                }
                case 8: {
                    count = input.readInt32();
                    hasCount = true;
                    break;
                }
                case 16: {
                    // Any nonzero varint reads as true.
                    enabled2 = input.readInt32() != 0;
                    hasEnabled = true;
                    break;
                }
                case 24: {
                    limit = input.readInt32();
                    hasLimit = true;
                    break;
                }
                case 32: {
                    flag = input.readInt32() != 0;
                    hasFlag = true;
                    break;
                }
                case 42: {
                    String name = input.readString();
                    // Replaces the immutable empty list when the first name arrives. Later names
                    // are appended, including those from an earlier read into this object.
                    if (names.isEmpty()) {
                        names = new ArrayList<String>();
                    }
                    names.add(name);
                    break;
                }
            }
        }
    }
}
