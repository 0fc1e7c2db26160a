package events;

/** Stand-in for datatransport's Event: one payload to send. */
public final class TransportEvent {

    public final Object payload;

    public TransportEvent(Object payload) {
        this.payload = payload;
    }
}
