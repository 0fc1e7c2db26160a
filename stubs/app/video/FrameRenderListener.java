// Stand-in for the media player library's listener told when a codec has rendered a frame.
package app.video;

import app.codec.CodecAdapter;

public interface FrameRenderListener {
    void onFrameRendered(CodecAdapter codec, long presentationTimeUs, long nanoTime);
}
