package app.trackselect;

/** Stand-in for media3 internals (no player runs here): the members ChannelDispatcher touches (DefaultTrackSelector.Parameters). */
public class MediaSource {

}
