package playback;

/** Stand-in for media3 ExoPlayer internals: a type the merged dispatchers name; called members only. */
public class PlaybackRequest {
}
