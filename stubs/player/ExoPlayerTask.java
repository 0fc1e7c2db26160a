package player;

import android.content.Context;

import session.PlayerState;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public class ExoPlayerTask {
    public PlayerState playerState;
    public Context context;
}
