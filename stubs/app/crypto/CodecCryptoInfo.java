// Stand-in for the media player library's crypto info, which carries the platform's one.
package app.crypto;

import android.media.MediaCodec;

public final class CodecCryptoInfo {
    public final MediaCodec.CryptoInfo platformInfo = new MediaCodec.CryptoInfo();
}
