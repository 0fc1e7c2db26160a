package app.bridge3;

/** Stand-in for the webview_flutter_android Pigeon reply callback holder. */
public class Callback {
    public final Object channel;

    public Callback(Object channel) {
        this.channel = channel;
    }
}
