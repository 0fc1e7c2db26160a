package rtsp;

import java.io.OutputStream;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches. */
public class SocketWriter {
    public OutputStream output;
}
