package app.bridge2;

/**
 * Stand-in for the header of a Xiaomi push SDK frame.
 */
public final class RequestHeader {
    public long type;
    public String id;
}
