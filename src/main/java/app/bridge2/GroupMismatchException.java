/*
 * A checked IOException subtype, so code that already declares IOException can throw it. It
 * carries only a message.
 */
package app.bridge2;

import java.io.IOException;

/** Thrown when a message ends on an end-group tag that nothing opened. */
public final class GroupMismatchException extends IOException {

    public GroupMismatchException(String message) {
        super(message);
    }
}
