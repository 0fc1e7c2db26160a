package app.bridge2;

import java.io.IOException;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches. */
public class ProtocolError extends IOException {
    public ProtocolError(String message) {
        super(message);
    }

    public ProtocolError(Throwable cause) {
        super(cause);
    }
}
