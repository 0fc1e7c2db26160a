// Stand-in for the media player library's codec adapter interface (the methods its codec wrapper implements).
package app.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import app.crypto.CodecCryptoInfo;
import app.video.FrameRenderListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface CodecAdapter {
    void setCodecParameters(Bundle params);

    void queueSecureInputBuffer2(int index, CodecCryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags);

    /**
     * Takes only the index, while media3's releaseOutputBuffer also takes a boolean render flag.
     */
    void releaseOutputBuffer2(int index);

    MediaFormat getOutputFormat2();

    void flush();

    void detachOutputSurface2();

    void releaseOutputBufferAt(int index, long renderTimestampNs);

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void setVideoScalingMode2(int scalingMode);

    ByteBuffer getInputBuffer2(int index);

    void setOutputSurface2(Surface surface);

    ByteBuffer getOutputBuffer2(int index);

    void setOnFrameRenderedListener2(FrameRenderListener listener, Handler handler);

    void subscribeToVendorParameters2(ArrayList names);

    void release();

    void unsubscribeFromVendorParameters2(ArrayList names);
}
