/* Stand-in for media3's ParsableByteArray, as far as the ID3 peek reads it. */
package mediautil;

import java.util.Arrays;

public final class ByteCursor {
  public byte[] data;
  public int position;
  public int limit;

  public ByteCursor(int limit) {
    this.data = new byte[limit];
    this.limit = limit;
  }

  public void setPosition(int position) {
    // No range check here, while media3's ParsableByteArray rejects a position below 0 or past
    // limit, and checks skipBytes the same way.
    this.position = position;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public int bytesLeft() {
    return limit - position;
  }

  public void skipBytes(int count) {
    position += count;
  }

  public void ensureCapacity(int capacity) {
    if (capacity > data.length) {
      data = Arrays.copyOf(data, capacity);
    }
  }

  public int readUnsignedInt24() {
    return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
  }

  public int readInt() {
    return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8
        | (data[position++] & 0xFF);
  }

  /** Four bytes of seven bits each, as ID3 stores its sizes. */
  public int readSynchSafeInt() {
    return (data[position++] & 0x7F) << 21 | (data[position++] & 0x7F) << 14 | (data[position++] & 0x7F) << 7
        | (data[position++] & 0x7F);
  }
}
