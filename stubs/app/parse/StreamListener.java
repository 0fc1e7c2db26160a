package app.parse;

/** Stand-in for a consumer callback (media3 Consumer). */
public interface StreamListener {
    void accept(Object value);
}
