/*
 * One collected data item, encoded in the push SDK's binary field format. read and write map the
 * three fields to and from Protocol. compareTo, equals and hashCode all use the same three values,
 * so ordering and equality agree.
 */
package app.bridge2;

import java.util.Objects;

/**
 * One collected data item of CollectDataAction: when it was collected (1, i64), its type (2, i32)
 * and its content (3, string).
 */
public final class DataItem implements PushStruct {
    /**
     * The type codes are 10 for i64, 8 for i32 and 11 for string. read and skip in CodecUtil use
     * the same codes.
     */
    private static final FieldDesc COLLECTED_AT_FIELD = new FieldDesc((byte) 10, (short) 1);
    private static final FieldDesc COLLECTION_TYPE_FIELD = new FieldDesc((byte) 8, (short) 2);
    private static final FieldDesc CONTENT_FIELD = new FieldDesc((byte) 11, (short) 3);

    public long collectedAt;
    public int collectionType;
    public String content;

    @Override
    public void read(Protocol iprot) throws StructException {
        // The loop ends at the type-0 stop field. A field is kept only when both its id and its
        // type match. A field with a known id but another type is skipped rather than misread.
        while (true) {
            FieldDesc field = iprot.readFieldBegin();
            if (field.type == 0) {
                return;
            }
            if (field.id == 1 && field.type == COLLECTED_AT_FIELD.type) {
                collectedAt = iprot.readI64();
            } else if (field.id == 2 && field.type == COLLECTION_TYPE_FIELD.type) {
                collectionType = iprot.readI32();
            } else if (field.id == 3 && field.type == CONTENT_FIELD.type) {
                content = iprot.readString();
            } else {
                // Unknown fields are consumed whole, so the next readFieldBegin lands on a header.
                CodecUtil.skip(iprot, field.type);
            }
        }
    }

    @Override
    public void write(Protocol oprot) throws ProtocolException {
        // The two numeric fields are always written, even when they are zero.
        oprot.writeFieldBegin(COLLECTED_AT_FIELD);
        oprot.writeI64(collectedAt);
        oprot.writeFieldBegin(COLLECTION_TYPE_FIELD);
        oprot.writeI32(collectionType);
        // A null content is left out of the output. Reading such data leaves content at whatever
        // value it already had.
        if (content != null) {
            oprot.writeFieldBegin(CONTENT_FIELD);
            oprot.writeString(content);
        }
        // The zero byte is the stop field that read, and CodecUtil.skip for code 12, look for.
        oprot.writeByte((byte) 0);
    }

    @Override
    public int compareTo(Object other) {
        // Any other type makes the cast throw ClassCastException.
        DataItem that = (DataItem) other;
        // Items are ordered by collection time, then by type, then by content. Each later key is
        // consulted only when the earlier ones tie.
        int comparison = MessageBase.compareLongs(collectedAt, that.collectedAt);
        if (comparison == 0) {
            comparison = MessageBase.compareInts(collectionType, that.collectionType);
        }
        if (comparison == 0) {
            comparison = MessageBase.comparator.compare(content, that.content);
        }
        return comparison;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DataItem)) {
            return false;
        }
        DataItem that = (DataItem) other;
        return collectedAt == that.collectedAt && collectionType == that.collectionType
                && Objects.equals(content, that.content);
    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields as equals, so equal items hash alike.
        return Objects.hash(collectedAt, collectionType, content);
    }
}
