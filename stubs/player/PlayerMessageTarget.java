package player;

/** Stand-in for media3 ExoPlayer internals: a type the merged dispatchers name; called members only. */
public class PlayerMessageTarget {
    public Object payload;
    public Object index;
    public Object receiver;
    public void markAsProcessed(boolean a0) {}
}
