package app.extract;

/** Stand-in for media3's FlacStreamMetadata as the seeker reads it: sample rate and sample count. */
public class StreamInfo {
    public final int rate;
    public final long count;

    public StreamInfo(int rate, long count) {
        this.rate = rate;
        this.count = count;
    }
}
