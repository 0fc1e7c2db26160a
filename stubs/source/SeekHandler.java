package source;

import app.convert.SeekMap;

/** Stand-in for media3 ExoPlayer internals (no player runs here): the members the merged dispatchers touch. */
public interface SeekHandler {
    void applySeekMap(SeekMap seekMap);
}
