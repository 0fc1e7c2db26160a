package audio;

/** Stand-in for media3 audio routing: a type the merged dispatchers name; called members only. */
public class AudioRouterImpl {
    public static Object router;
}
