package replies;

/** Stand-in for the webview_flutter_android Pigeon API (no WebView here): a reply callback. */
public class CallbackWrapper {
    public final int kind;

    public CallbackWrapper(int kind) {
        this.kind = kind;
    }
}
