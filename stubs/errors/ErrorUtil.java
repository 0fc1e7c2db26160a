package errors;

import java.io.IOException;

/**
 * Stand-in for media3's parser error of malformed content: the message over its cause.
 */
public final class ErrorUtil {
    public static IOException withMessage(Throwable cause, String message) {
        return new IOException(message, cause);
    }
}
