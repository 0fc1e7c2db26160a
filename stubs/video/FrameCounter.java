package video;

/** Stand-in for a carried video frame counter. */
public class FrameCounter {
    public int pendingFrames;
}
