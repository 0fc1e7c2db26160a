/* Stand-in for media3's CryptoInfo: the platform crypto info it carries. */
package crypto;

import android.media.MediaCodec;

public final class CryptoData {
  public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
