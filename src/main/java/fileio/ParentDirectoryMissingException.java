/*
 * An IOException subclass with no state beyond the message passed in.
 */
package fileio;

import java.io.IOException;

/**
 * A file operation of the image pipeline's file utilities that failed; the message names the path.
 */
public class ParentDirectoryMissingException extends IOException {
    public ParentDirectoryMissingException(String message) {
        super(message);
    }
}
