/* Stand-in for Flutter's image decoder header listener: decodes into software memory so the engine can read the pixels. */
package imaging;

import android.graphics.ImageDecoder;

public final class ImageDecoderListener implements ImageDecoder.OnHeaderDecodedListener {
  public final Object owner;

  public ImageDecoderListener(Object owner) {
    this.owner = owner;
  }

  @Override
  public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }
}
