package rtsp;

/** Stand-in for media3 RTSP client: a type the merged dispatchers name; called members only. */
public class RtspHeaders {
    public Object get(java.lang.String a0) { return null; }
    public Object map;
    public static Object normalizeKey(java.lang.String a0) { return null; }
}
