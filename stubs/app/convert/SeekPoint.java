package app.convert;

/** Stand-in for media3's SeekPoint: a time in microseconds and the byte position it starts at. */
public final class SeekPoint {

    public static final SeekPoint START = new SeekPoint(0, 0);

    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
