package common;

import java.io.IOException;

/** Stand-in for media3 ParserException. */
public class ParserException extends IOException {
    /**
     * Unlike media3's ParserException, this carries no malformed-content flag and no data type.
     */
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException create(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
