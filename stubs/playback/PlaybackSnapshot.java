package playback;

import common.Timeline;
import source.MediaPeriodId;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class PlaybackSnapshot {
    public Timeline timeline;
    public MediaPeriodId periodId;
    public long positionMs;
    public long windowSeq;
}
