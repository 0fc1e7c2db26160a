package app.trackselect;

import app.media.TrackInput;

/** Stand-in for media3 internals (no player runs here): the members ChannelDispatcher touches (DefaultTrackSelector TrackInfo). */
public class TrackSegment {
    public final int trackType;
    public final TrackInput trackInput;
    public final int trackIndex;
    public final MediaSource source;
    public final int support;

    public TrackSegment(int trackType, TrackInput trackInput, int trackIndex, MediaSource source, int support) {
        this.trackType = trackType;
        this.trackInput = trackInput;
        this.trackIndex = trackIndex;
        this.source = source;
        this.support = support;
    }
}
