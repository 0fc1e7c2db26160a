package app.bridge3;

/** Stand-in for the webview_flutter_android Pigeon API (no WebView here). */
public class ChannelHolder {
    public ChannelApi api;
}
