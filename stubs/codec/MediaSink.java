/* Stand-in for media3's MediaCodecBufferEnqueuer. */
package codec;

import android.os.Bundle;

import crypto.CryptoData;

public interface MediaSink {
  void start();

  void flush();

  void shutdown();

  void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

  void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

  void setParameters(Bundle parameters);
}
