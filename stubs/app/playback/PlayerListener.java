package app.playback;

import app.text.TextGroup;

import java.util.List;

/** Stand-in for media3's Player.Listener, with the events the code sends. */
public interface PlayerListener {
    void onMetadataChanged(PlaybackMetadata metadata);

    void onAttributesChanged(PlaybackAttributes attributes);

    void onTextGroup(TextGroup group);

    void onTracksChanged(TrackSummary tracks);

    void onTextList(List<?> cues);
}
