package playback;

import common.Timeline;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class ArrayTimeline extends Timeline {
    public Object[] periods = new Object[0];
}
