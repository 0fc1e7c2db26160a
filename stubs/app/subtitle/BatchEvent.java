package app.subtitle;

import java.util.List;

/** Stand-in for media3 internals (no player runs here): the members ChannelDispatcher touches (CuesWithTiming: start, cues, duration, end). */
public class BatchEvent {
    public long timestamp;
    public List data;
    public long format;
    public long time;
}
