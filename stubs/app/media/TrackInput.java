package app.media;

/** Stand-in for media3 internals (no player runs here): the members ChannelDispatcher touches (TrackGroup). */
public class TrackInput {
    public int trackCount;
}
