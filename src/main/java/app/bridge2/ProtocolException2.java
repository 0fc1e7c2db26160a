package app.bridge2;

/** Any failure to read or write a struct. */
public class ProtocolException2 extends Exception {

    public ProtocolException2(String message) {
        super(message);
    }

    public ProtocolException2(Throwable cause) {
        super(cause);
    }
}
