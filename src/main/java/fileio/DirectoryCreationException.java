/*
 * An IOException subclass that carries only the message it is given.
 */
package fileio;

import java.io.IOException;

/**
 * A file operation of the image pipeline's file utilities that failed; the message names the path.
 */
public class DirectoryCreationException extends IOException {
    public DirectoryCreationException(String message) {
        super(message);
    }
}
