package app.network;

import printing.AsyncJob;

/** Stand-in for two library callbacks under one renamed name: the media3 RTSP session description (kind 9: headers, body) and the Flutter printing plugin's job completion. */
public class Options {
    public final int kind;
    public final Object first;
    public final Object second;

    /** The video player's event-channel options (kind 6), made empty. */
    public Options(int kind) {
        this(kind, null, null);
    }

    public Options(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public void complete(AsyncJob job, boolean completed, String error) {
    }
}
