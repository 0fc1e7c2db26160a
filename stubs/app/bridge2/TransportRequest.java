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
    // As the transport's upload request: where it goes, its key and the encoded payload.
    public Object url;
    public Object apiKey;
    public Object payload;
    // As Fresco's disk-cache config builder (EventReporter): context, directory supplier, options.
    public Object context;
    public Object directorySupplier;
    public Object storageOptions;

    public TransportRequest(Set encodings, Backend backend, TransportRuntime transport) {
        this.encodings = encodings;
        this.backend = backend;
        this.transport = transport;
    }
}
