package androidx.media3.exoplayer.dash;

import source.MediaSourceFactory;

/** Stand-in for media3's DashMediaSource; no player runs here, so only its Factory type is named. */
public final class DashMediaSource {

    private DashMediaSource() {
    }

    /** Stand-in for DashMediaSource.Factory. */
    public static final class Factory implements MediaSourceFactory {
    }
}
