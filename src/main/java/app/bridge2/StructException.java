/*
 * Checked exception for struct read or write failures, built from either a message or a cause.
 */
package app.bridge2;

/** Any failure to read or write a struct. */
public class StructException extends Exception {

    public StructException(String message) {
        super(message);
    }

    public StructException(Throwable cause) {
        super(cause);
    }
}
