package callback;

/**
 * Stand-in for sqflite's operation result.
 */
public interface MessageSink {
    void error(Object value, String message);

    void success(Object result);
}
