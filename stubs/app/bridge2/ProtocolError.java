package app.bridge2;

/** Stand-in for a carried library: a type the merged dispatchers name; called members only. */
public class ProtocolError {
    public ProtocolError(java.lang.String a0) {}
}
