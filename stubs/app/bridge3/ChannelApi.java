package app.bridge3;

import pigeon.ApiRegistrar;

/** Stand-in for the webview_flutter_android Pigeon API (no WebView here). */
public class ChannelApi {
    public ApiRegistrar registrar;
}
