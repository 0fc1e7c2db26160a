package app.subtitle;

/** Stand-in for media3 internals (no player runs here): the members ChannelDispatcher touches (SubtitleExtractor sample). */
public class BatchRecord {
    public final long timeUs;
    public final byte[] data;

    public BatchRecord(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
