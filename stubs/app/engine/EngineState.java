package app.engine;

import app.playback.PlaybackMetadata;

/** Stand-in for media3's ExoPlayerImpl as a listener lambda reads it: its owner's metadata. */
public class EngineState {
    /** The player whose metadata is read. */
    public static class Owner {
        public PlaybackMetadata metadata;
    }

    public final Owner owner = new Owner();
}
