package common;

import session.PlayerState;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class AudioSessionUpdate implements Runnable {
    public final PlayerState playerState;
    public final Integer audioSessionId;
    public final int kind;

    public AudioSessionUpdate(PlayerState playerState, Integer audioSessionId, int kind) {
        this.playerState = playerState;
        this.audioSessionId = audioSessionId;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
