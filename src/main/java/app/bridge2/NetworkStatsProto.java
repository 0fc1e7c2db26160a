/*
 * Encodes and decodes one network statistics record in protobuf wire format, keeping a has flag
 * per field so that only fields whose flag is true are written. computeSerializedSize adds up the
 * encoded size of each present field and caches it, and getSerializedSize reuses that cache.
 * readFrom fills this instance from a ByteReader until tag 0 or a field it cannot skip, and
 * writeTo emits the present fields in ascending field number from 1 to 13.
 */
package app.bridge2;

import java.io.IOException;

public final class NetworkStatsProto extends MessageBase {
    public boolean hasCarrier;
    public boolean hasDuration;
    public boolean hasHost;
    public boolean hasModel;
    public boolean hasNetState;
    public boolean hasNetType2;
    public boolean hasPingInterval;
    public boolean hasReason;
    public boolean hasRegion;
    public boolean hasSourceType;
    public boolean hasTimestamp;
    public boolean hasVersion;
    public boolean hasWifiDigest;
    public int netType2 = 0;
    public int reason = 0;
    /**
     * netState defaults to 1 rather than 0, but like every default it is serialized only after
     * hasNetState is set.
     */
    public int netState = 1;
    public String model = "";
    public String region = "";
    public String carrier = "";
    public long timestamp = 0;
    public int sourceType = 0;
    public String host = "";
    public String wifiDigest = "";
    public String version = "";
    public long pingInterval = 0;
    public long duration = 0;
    /**
     * -1 marks the size as not yet computed; only computeSerializedSize refreshes it, so fields
     * changed afterwards leave getSerializedSize returning the earlier figure.
     */
    public int cachedSize = -1;

    @Override
    public final int computeSerializedSize() {
        int size = 0;
        if (this.hasSourceType) {
            size = 0 + ByteWriter.computeInt32Size(1, this.sourceType);
        }
        if (this.hasTimestamp) {
            // Fields 2, 12 and 13 are sized as a tag plus a raw 64-bit varint, matching how
            // writeTo encodes them.
            size += ByteWriter.computeTagSize(2) + ByteWriter.computeRawVarint64Size(this.timestamp);
        }
        if (this.hasHost) {
            size += ByteWriter.computeStringSize(3, this.host);
        }
        if (this.hasWifiDigest) {
            size += ByteWriter.computeStringSize(4, this.wifiDigest);
        }
        if (this.hasCarrier) {
            size += ByteWriter.computeStringSize(5, this.carrier);
        }
        if (this.hasRegion) {
            size += ByteWriter.computeStringSize(6, this.region);
        }
        if (this.hasModel) {
            size += ByteWriter.computeStringSize(7, this.model);
        }
        if (this.hasNetState) {
            size += ByteWriter.computeInt32Size(8, this.netState);
        }
        if (this.hasReason) {
            size += ByteWriter.computeInt32Size(9, this.reason);
        }
        if (this.hasNetType2) {
            size += ByteWriter.computeInt32Size(10, this.netType2);
        }
        if (this.hasVersion) {
            size += ByteWriter.computeStringSize(11, this.version);
        }
        if (this.hasPingInterval) {
            size += ByteWriter.computeTagSize(12) + ByteWriter.computeRawVarint64Size(this.pingInterval);
        }
        if (this.hasDuration) {
            size += ByteWriter.computeTagSize(13) + ByteWriter.computeRawVarint64Size(this.duration);
        }
        // Caching here lets getSerializedSize skip recomputation on later calls.
        this.cachedSize = size;
        return size;
    }

    @Override
    public final int getSerializedSize() {
        if (this.cachedSize < 0) {
            computeSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final MessageBase readFrom(ByteReader reader) {
        while (true) {
            // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, 26 is
            // field 3 as length-delimited, and 104 is field 13 as a varint.
            int tag = reader.readTag();
            // Values merge into this instance: a field absent from the input keeps its current
            // value and has flag, and reader exceptions propagate since none are caught.
            switch (tag) {
                // Tag 0 ends the message and returns this instance.
                case 0:
                    return this;
                case 8:
                    this.sourceType = reader.readInt32();
                    this.hasSourceType = true;
                    break;
                case 16:
                    this.timestamp = reader.readInt64();
                    this.hasTimestamp = true;
                    break;
                case 26:
                    String fieldString = reader.readString();
                    this.hasHost = true;
                    this.host = fieldString;
                    break;
                case 34:
                    String fieldString2 = reader.readString();
                    this.hasWifiDigest = true;
                    this.wifiDigest = fieldString2;
                    break;
                case 42:
                    this.carrier = reader.readString();
                    this.hasCarrier = true;
                    break;
                case 50:
                    this.region = reader.readString();
                    this.hasRegion = true;
                    break;
                case 58:
                    this.model = reader.readString();
                    this.hasModel = true;
                    break;
                case 64:
                    this.netState = reader.readInt32();
                    this.hasNetState = true;
                    break;
                case 72:
                    this.reason = reader.readInt32();
                    this.hasReason = true;
                    break;
                case 80:
                    this.netType2 = reader.readInt32();
                    this.hasNetType2 = true;
                    break;
                case 90:
                    this.version = reader.readString();
                    this.hasVersion = true;
                    break;
                case 96:
                    this.pingInterval = reader.readInt64();
                    this.hasPingInterval = true;
                    break;
                case 104:
                    this.duration = reader.readInt64();
                    this.hasDuration = true;
                    break;
                default:
                    // Tags this class does not know are skipped; when skipField reports failure,
                    // reading stops and the partly filled message is returned.
                    if (!reader.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(ByteWriter writer) throws IOException {
        // Fields are written in the same order and with the same numbers the size computation
        // uses, so getSerializedSize matches the bytes written.
        if (this.hasSourceType) {
            writer.writeInt32(1, this.sourceType);
        }
        if (this.hasTimestamp) {
            // writeTag(2, 0) selects wire type 0, producing tag byte 16, which readFrom maps back
            // to timestamp.
            writer.writeTag(2, 0);
            writer.writeRawVarint64(this.timestamp);
        }
        if (this.hasHost) {
            writer.writeString(3, this.host);
        }
        if (this.hasWifiDigest) {
            writer.writeString(4, this.wifiDigest);
        }
        if (this.hasCarrier) {
            writer.writeString(5, this.carrier);
        }
        if (this.hasRegion) {
            writer.writeString(6, this.region);
        }
        if (this.hasModel) {
            writer.writeString(7, this.model);
        }
        if (this.hasNetState) {
            writer.writeInt32(8, this.netState);
        }
        if (this.hasReason) {
            writer.writeInt32(9, this.reason);
        }
        if (this.hasNetType2) {
            writer.writeInt32(10, this.netType2);
        }
        if (this.hasVersion) {
            writer.writeString(11, this.version);
        }
        if (this.hasPingInterval) {
            writer.writeTag(12, 0);
            writer.writeRawVarint64(this.pingInterval);
        }
        if (this.hasDuration) {
            writer.writeTag(13, 0);
            writer.writeRawVarint64(this.duration);
        }
    }
}
