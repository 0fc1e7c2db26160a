package playback;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class UpdateMessage {
    public int delta;
    public boolean updatePosition;
    public long newPosition;
    public Object snapshot;
}
