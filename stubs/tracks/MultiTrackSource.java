package tracks;

import app.convert.SeekMap;

/** Stand-in for media3's AVI extractor as its seek map sees it: one seek map per track. */
public final class MultiTrackSource {

    public final SeekMap[] tracks;

    public MultiTrackSource(SeekMap[] tracks) {
        this.tracks = tracks;
    }
}
