package app.bridge3;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for the webview_flutter_android Pigeon API. */
public class PigeonApiHolder {
    public BinaryMessenger messenger;
    public static final Lazy codec = LazyKt.lazy(() -> StandardMessageCodec.INSTANCE);
}
