/* Stand-in for media3's MediaCodecAdapter: the MediaCodec a factory made. */
package codec;

import android.media.MediaCodec;

public class CodecAdapter {
  public final MediaCodec codec;

  public CodecAdapter(MediaCodec codec) {
    this.codec = codec;
  }
}
