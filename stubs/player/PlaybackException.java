package player;

/** Stand-in for media3 ExoPlaybackException. */
public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
