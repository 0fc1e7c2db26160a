package messaging;

import android.net.Uri;

import java.util.Map;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches (its request sender). */
public class MonitorSwitch {
    public Object session;
    public int nextCseq;

    public void retryWithAuth() {
    }

    public Object createRequest(int method, String sessionId, Map headers, Uri uri) {
        // Gives null, unlike media3's sender, which builds a request with the method, CSeq,
        // session and headers.
        return null;
    }

    public void send(Object request) {
    }
}
