// Stand-in for the media player library's relay from the platform codec's frame callback to its own listener.
package app.codec;

import android.media.MediaCodec;

import app.video.FrameRenderListener;

public final class CodecCallbackRelay implements MediaCodec.OnFrameRenderedListener {
    private final CodecAdapter adapter;
    private final FrameRenderListener listener;

    public CodecCallbackRelay(CodecAdapter adapter, FrameRenderListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
