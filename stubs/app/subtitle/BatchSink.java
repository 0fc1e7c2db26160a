package app.subtitle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for media3 internals (no player runs here): the members ChannelDispatcher touches (SubtitleExtractor). */
public class BatchSink {
    public final List pending = new ArrayList();
    public long duration = -9223372036854775807L;
    public final List flushed = new ArrayList();

    public void flush(BatchRecord record) {
        pending.remove(record);
        flushed.add(record);
    }
}
