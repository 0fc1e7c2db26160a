package androidx.media3.exoplayer.hls;

import source.MediaSourceFactory;

/** Stand-in for media3's HlsMediaSource; no player runs here, so only its Factory type is named. */
public final class HlsMediaSource {

    private HlsMediaSource() {
    }

    /** Stand-in for HlsMediaSource.Factory. */
    public static final class Factory implements MediaSourceFactory {
    }
}
