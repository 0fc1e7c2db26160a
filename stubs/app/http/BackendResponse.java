package app.http;

import java.net.URL;

/** Stand-in for Firebase datatransport (CctTransportBackend), not on Maven Central: an upload response. */
public class BackendResponse {
    public final int code;
    public final URL redirect;
    public final long nextRequestMillis;

    public BackendResponse(int code, URL redirect, long nextRequestMillis) {
        this.code = code;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}
