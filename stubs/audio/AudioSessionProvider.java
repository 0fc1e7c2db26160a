package audio;

/** Stand-in for media3 audio routing: a type the merged dispatchers name; called members only. */
public class AudioSessionProvider {
    public static Object getManager(android.content.Context a0) { return null; }
}
