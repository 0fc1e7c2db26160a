package playback;

/** Stand-in for media3 ExoPlayer internals: a type the merged dispatchers name; called members only. */
public class UpdateMessage {
    public Object delta;
    public Object updatePosition;
    public Object newPosition;
    public Object snapshot;
}
