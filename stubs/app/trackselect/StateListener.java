package app.trackselect;

import app.media.TrackInput;

import com.google.common.collect.ImmutableList;

/** Stand-in for media3 internals (no player runs here): the members ChannelDispatcher touches (DefaultTrackSelector TrackInfo.Factory). */
public interface StateListener {
    ImmutableList createTrackGroup(int trackType, TrackInput trackInput, int[] inputStreamStates);
}
