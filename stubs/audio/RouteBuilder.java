package audio;

/** Stand-in for media3 audio routing: a type the merged dispatchers name; called members only. */
public class RouteBuilder {
    public static Object build(java.lang.Object a0, java.lang.Object a1, android.media.AudioDeviceInfo a2) { return null; }
}
