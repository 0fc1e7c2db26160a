/*
 * An IOException subclass that adds no fields or behaviour beyond its message.
 */
package common;

import java.io.IOException;

/**
 * A file operation of the image pipeline's file utilities that failed; the message names the path.
 */
public class FileExistsException extends IOException {
    public FileExistsException(String message) {
        super(message);
    }
}
