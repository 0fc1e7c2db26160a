package app.bridge2;

/**
 * Stand-in for media3 RtspResponse (status code, headers, body); as Fresco's
 * HttpUrlConnectionNetworkFetcher, open follows up to the given number of redirects and clock times
 * the response.
 */
public class NetworkFetcher {
    public final int code;
    public final Object headers;
    public final Object body;
    public final Object clock = new com.facebook.common.time.RealtimeSinceBootClock();

    public NetworkFetcher() {
        this(0, null, null);
    }

    public java.net.HttpURLConnection open(android.net.Uri uri, int maxRedirects) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(uri.toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        int status = connection.getResponseCode();
        if (status >= 200 && status < 300) {
            return connection;
        }
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        // Any 3xx code with a Location header counts as a redirect here, while Fresco follows only
        // 300–303, 307 and 308.
        if (status >= 300 && status < 400 && location != null && maxRedirects > 0) {
            return open(android.net.Uri.parse(location), maxRedirects - 1);
        }
        throw new java.io.IOException("Image URL " + uri + " returned HTTP code " + status);
    }

    public NetworkFetcher(int code, Object headers, Object body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }
}
