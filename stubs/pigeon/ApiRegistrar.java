package pigeon;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/** Stand-in for the webview_flutter_android Pigeon API (no WebView here). */
public class ApiRegistrar {
    public Object instances;
    public Object messenger;

    public MessageCodec codec() {
        return StandardMessageCodec.INSTANCE;
    }
}
