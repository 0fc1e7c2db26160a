package app.convert;

/** Stand-in for media3's SeekMap.SeekPoints: the one or two points that bracket a seek time. */
public final class SeekPoints {

    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
