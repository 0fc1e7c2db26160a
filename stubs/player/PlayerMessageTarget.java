package player;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch (PlayerMessage). */
public class PlayerMessageTarget {
    public Receiver receiver;
    public Object payload;
    public int index;
    public boolean processed;

    /**
     * Stores the flag as given; media3's version always marks the message processed and wakes
     * waiters.
     */
    public void markAsProcessed(boolean processed) {
        this.processed = processed;
    }

    public interface Receiver {
        void deliver(Object payload, int index) throws PlaybackException;
    }
}
