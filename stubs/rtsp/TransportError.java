package rtsp;

import java.io.IOException;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches. */
public class TransportError extends IOException {
    public TransportError(String message) {
        super(message);
    }
}
