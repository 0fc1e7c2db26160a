package source;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class MediaPeriodId {
    public Object uid;

    public boolean isAd() {
        // Always false; media3 checks adGroupIndex.
        return false;
    }
}
