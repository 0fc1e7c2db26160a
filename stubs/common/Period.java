package common;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class Period {
    public long durationUs;
    public long positionInWindowUs;
}
