package app.convert;

/**
 * Stand-in for media3's FlacStreamMetadata: the sample rate, the total sample count and the seek
 * table (sample numbers in seekTable.primary, byte offsets in seekTable.secondary).
 */
public final class FlacStreamInfo {

    /** The seek table's two parallel arrays. */
    public static final class SeekTable {
        public final Object primary;
        public final Object secondary;

        public SeekTable(long[] sampleNumbers, long[] offsets) {
            this.primary = sampleNumbers;
            this.secondary = offsets;
        }
    }

    public final int sampleRate;
    public final long totalSamples;
    public final SeekTable seekTable;

    public FlacStreamInfo(int sampleRate, long totalSamples, SeekTable seekTable) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
    }

    public long durationUs() {
        // A total of 0 gives 0 here; media3 gives C.TIME_UNSET for an unknown total.
        return totalSamples * 1000000L / sampleRate;
    }
}
