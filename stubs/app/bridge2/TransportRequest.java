// Stand-in for the event transport library's transport factory: the encodings it accepts, its
// destination and the runtime that carries the events.
package app.bridge2;

import app.transport.Backend;
import app.transport.TransportRuntime;

import java.util.Set;

public final class TransportRequest {
    public final Set encodings;
    public final Backend backend;
    public final TransportRuntime transport;

    public TransportRequest(Set encodings, Backend backend, TransportRuntime transport) {
        this.encodings = encodings;
        this.backend = backend;
        this.transport = transport;
    }
}
