package playback;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class PlaybackTracker {
    public long elapsedSinceUpdate;
    public StateHolder stateHolder = new StateHolder();

    public static final class StateHolder {
        public Object state;
    }
}
