/*
 * Signals malformed or incomplete struct data, carrying either a message or a cause.
 */
package app.bridge2;

public final class ProtocolException extends StructException {
    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(Throwable cause) {
        super(cause);
    }
}
