package app.engine;

/** Stand-in for media3's DecoderCounters. */
public class FrameCounters {
    public int skippedFrames;
    public int droppedFrames;
}
