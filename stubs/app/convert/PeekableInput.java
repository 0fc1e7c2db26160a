/* Stand-in for media3's ExtractorInput, as far as the ID3 peek uses it. */
package app.convert;

import java.io.EOFException;

public interface PeekableInput {
  void peek(int offset, int length, byte[] target) throws EOFException;

  void resetPeekPosition();

  void advancePeekPosition(int length);
}
