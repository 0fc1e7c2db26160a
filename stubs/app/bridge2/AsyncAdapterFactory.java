/* Stand-in for media3's AsynchronousMediaCodecAdapter.Factory: a decoder for the format's MIME type (no playback runs here to need the async threads). */
package app.bridge2;

import android.media.MediaCodec;

import codec.AdapterFactory;
import codec.CodecAdapter;
import codec.ThreadSupplier;
import format.TrackFormat;
import media.ContextHolder2;

import java.io.IOException;

public final class AsyncAdapterFactory implements AdapterFactory {
  public final ThreadSupplier callbackThread;
  public final ThreadSupplier queueingThread;
  public boolean enabled;

  public AsyncAdapterFactory(ThreadSupplier callbackThread, ThreadSupplier queueingThread) {
    this.callbackThread = callbackThread;
    this.queueingThread = queueingThread;
  }

  @Override
  public CodecAdapter createAdapter(ContextHolder2 configuration) throws IOException {
    // The thread suppliers go unused, and the codec is never configured or started, unlike in
    // media3's factory.
    return new CodecAdapter(MediaCodec.createDecoderByType(((TrackFormat) configuration.format).mimeType));
  }
}
