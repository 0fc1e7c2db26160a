package source;

/** Stand-in for media3 media source: a type the merged dispatchers name; called members only. */
public class SeekHandler {
    public static void applySeekMap(app.convert.SeekMap a0) {}
}
