package playback;

/** Stand-in for media3 ExoPlayer internals: a type the merged dispatchers name; called members only. */
public class PlaybackSnapshot {
    public static Object timeline;
    public static Object periodId;
    public static Object positionMs;
}
