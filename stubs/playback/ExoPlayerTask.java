package playback;

import common.Period;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class ExoPlayerTask {
    public int pendingOps;
    public long pendingPosition;
    public boolean hasPendingUpdate;
    public PlaybackSnapshot currentSnapshot;
    public int currentIndex;
    public long currentPosition;
    public List periodHolders = new ArrayList();
    public Period period = new Period();

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void updateState(PlaybackSnapshot snapshot, int reason, boolean positionChanged, long pendingPosition, long contentPositionMs, int windowIndex) {
        currentSnapshot = snapshot;
    }
}
