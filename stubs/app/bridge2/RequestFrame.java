package app.bridge2;

import java.nio.ByteBuffer;
import java.util.BitSet;

/**
 * Stand-in for the Xiaomi push SDK frame around one thrift message: its header, payload (maybe
 * AES-encrypted), type and routing fields.
 */
public final class RequestFrame {
    public RequestHeader header;
    public ByteBuffer payload;
    public MessageType type;
    public boolean downstream;
    public final BitSet isSetBits = new BitSet(2);
    public String location;
    public boolean encrypted;
    public String body;
    public RequestExtras extras;

    public byte[] getPayloadBytes() {
        ByteBuffer copy = payload.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }
}
