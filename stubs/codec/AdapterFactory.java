/* Stand-in for media3's MediaCodecAdapter.Factory. */
package codec;

import java.io.IOException;

import media.ContextHolder2;

public interface AdapterFactory {
  CodecAdapter createAdapter(ContextHolder2 configuration) throws IOException;
}
