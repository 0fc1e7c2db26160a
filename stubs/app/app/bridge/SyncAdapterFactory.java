/* Stand-in for media3's SynchronousMediaCodecAdapter.Factory: a decoder for the format's MIME type. */
package app.app.bridge;

import android.media.MediaCodec;

import codec.AdapterFactory;
import codec.CodecAdapter;
import format.TrackFormat;
import media.ContextHolder2;

import java.io.IOException;

public final class SyncAdapterFactory implements AdapterFactory {
  @Override
  public CodecAdapter createAdapter(ContextHolder2 configuration) throws IOException {
    // The codec is never configured or started here, unlike in media3's factory.
    return new CodecAdapter(MediaCodec.createDecoderByType(((TrackFormat) configuration.format).mimeType));
  }
}
