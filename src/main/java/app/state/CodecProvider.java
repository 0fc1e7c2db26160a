/*
 * The first getCodec call builds the codec through kotlin.lazy, whose default synchronized mode
 * runs the factory once; later calls return the same value.
 */
package app.state;

import io.flutter.plugin.common.MessageCodec;

public final class CodecProvider {
    public static final CodecProvider INSTANCE = new CodecProvider();
    public static final kotlin.Lazy codec = kotlin.LazyKt.lazy(new unnamed.CodecFactory(11));

    /**
     * The value from getValue is cast to MessageCodec; any other type throws ClassCastException.
     */
    public static MessageCodec getCodec() {
        return (MessageCodec) codec.getValue();
    }
}
