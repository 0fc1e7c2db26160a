package playback;

/** Stand-in for media3 ExoPlayer internals: a type the merged dispatchers name; called members only. */
public class ExoPlayerTask {
    public Object pendingOps;
    public Object pendingPosition;
    public Object hasPendingUpdate;
    public Object currentSnapshot;
    public Object currentIndex;
    public Object currentPosition;
    public Object periodHolders;
    public Object getCurrentIndex() { return null; }
    public Object period;
    public void updateState(playback.PlaybackSnapshot a0, int a1, boolean a2, java.lang.Object a3, long a4, int a5) {}
}
