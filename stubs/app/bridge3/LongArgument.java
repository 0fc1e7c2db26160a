package app.bridge3;

/** Stand-in for the webview_flutter_android Pigeon instance id. */
public class LongArgument {
    public final long value;

    public LongArgument(long value) {
        this.value = value;
    }
}
