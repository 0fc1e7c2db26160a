package app.io;

/** Stand-in for Firebase datatransport (CctTransportBackend), not on Maven Central: a batched log request. */
public class Payload {
    public final Object requests;

    public Payload(Object requests) {
        this.requests = requests;
    }
}
