package app.bridge2;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Stand-in for media3 internals (no player runs here): the members ChannelDispatcher touches (CueEncoder). */
public class ProtoEncoder {
    /** The cues and their duration, as the bytes a sample carries. */
    public static byte[] encode(List cues, long durationUs) {
        // Plain UTF-8 text here, where media3 marshals a Bundle of cues.
        return (durationUs + ":" + cues).getBytes(StandardCharsets.UTF_8);
    }
}
