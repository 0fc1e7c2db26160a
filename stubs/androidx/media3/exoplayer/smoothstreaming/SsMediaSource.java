package androidx.media3.exoplayer.smoothstreaming;

import source.MediaSourceFactory;

/** Stand-in for media3's SsMediaSource; no player runs here, so only its Factory type is named. */
public final class SsMediaSource {

    private SsMediaSource() {
    }

    /** Stand-in for SsMediaSource.Factory. */
    public static final class Factory implements MediaSourceFactory {
    }
}
