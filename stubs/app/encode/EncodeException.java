package app.encode;

/** Stand-in for firebase-encoders EncodingException. */
public class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
