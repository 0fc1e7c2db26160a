package app.analytics;

import app.playback.FormatInfo;

/** Stand-in for media3's MediaMetricsListener as its events fill it. */
public class SessionStats {
    public FormatInfo formatInfo;
    public int skippedFrames;
    public int droppedFrames;
    public int dataType;
}
