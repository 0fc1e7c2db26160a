package app.bridge2;

import playback.PlaybackRequest;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class ListenerDispatch {
    public static void dispatch(Object eventHandler, PlaybackRequest request) {
    }
}
