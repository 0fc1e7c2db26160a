package app.bridge2;

import java.util.BitSet;

/**
 * Stand-in for the Xiaomi push SDK's downstream channel message; isSetBits marks its set fields.
 */
public final class ChannelMessage implements TBase {
    public final BitSet isSetBits = new BitSet(1);
}
