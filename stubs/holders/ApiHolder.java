package holders;

/** Stand-in for the webview_flutter_android Pigeon API holder. */
public class ApiHolder {
    public Object value;
}
