package androidx.media3.exoplayer.rtsp;

import source.MediaSourceFactory;

/** Stand-in for media3's RtspMediaSource; no player runs here, so only its Factory type is named. */
public final class RtspMediaSource {

    private RtspMediaSource() {
    }

    /** Stand-in for RtspMediaSource.Factory. */
    public static final class Factory implements MediaSourceFactory {
    }
}
