package app.state;

import io.flutter.plugin.common.MessageCodec;

public final class PushServiceHolder {
    public static final PushServiceHolder INSTANCE = new PushServiceHolder();
    public static final kotlin.Lazy lazyApi = kotlin.LazyKt.lazy(new unnamed.CodecFactory(11));

    /**
     * The value from getValue is cast to MessageCodec; any other type throws ClassCastException.
     */
    public static MessageCodec getApi() {
        return (MessageCodec) lazyApi.getValue();
    }
}
