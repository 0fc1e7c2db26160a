package app.bridge2;

/** Stand-in for media3 RtspResponse (status code, headers, body). */
public class NetworkFetcher {
    public final int code;
    public final Object headers;
    public final Object body;

    public NetworkFetcher(int code, Object headers, Object body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }
}
