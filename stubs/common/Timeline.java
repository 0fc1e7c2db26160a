package common;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class Timeline {
    /**
     * Always empty here; media3's Timeline is empty only without windows.
     */
    public boolean isEmpty() {
        return true;
    }

    public Period getPeriodByUid(Object uid, Period period) {
        return period;
    }
}
