package app.bridge2;

import java.util.BitSet;

/**
 * Stand-in for the Xiaomi push SDK's downstream channel message; isSetBits marks its set fields.
 */
public final class ChannelMessage implements PushStruct {
    public final BitSet isSetBits = new BitSet(1);

    @Override
    public void read(Protocol iprot) {
    }

    @Override
    public void write(Protocol oprot) {
    }

    @Override
    public int compareTo(Object other) {
        return 0;
    }
}
