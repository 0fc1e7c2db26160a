package logging;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches (its session listener). */
public interface ErrorLogger {
    void reportFailure(String message, Throwable cause);
}
