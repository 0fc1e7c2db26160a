package app.convert;

/** Stand-in for media3's SeekMap: maps a time to the byte positions a seek may start from. */
public interface SeekMap {

    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);

    long getDurationUs();

    default boolean isRandomAccess() {
        return false;
    }
}
