package rtsp;

/** Stand-in for media3 RTSP client: a type the merged dispatchers name; called members only. */
public class RtpInfoParser {
    public static Object parse(java.lang.Object a0, java.lang.String a1) { return null; }
}
