package rtsp;

/** Stand-in for media3 RTSP client: a type the merged dispatchers name; called members only. */
public class BodyParser {
    public static Object parse(java.lang.String a0) { return null; }
}
