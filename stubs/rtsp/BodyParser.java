package rtsp;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches. */
public class BodyParser {
    public static Object parse(String body) {
        return body;
    }
}
