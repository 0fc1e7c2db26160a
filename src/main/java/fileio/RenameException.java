/*
 * An IOException subclass whose only content is its message.
 */
package fileio;

import java.io.IOException;

/**
 * A file operation of the image pipeline's file utilities that failed; the message names the path.
 */
public class RenameException extends IOException {
    public RenameException(String message) {
        super(message);
    }
}
