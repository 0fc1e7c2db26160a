package util;

/** Stand-in for a consumer callback. */
public interface StreamListener {
    void accept(Object value);
}
