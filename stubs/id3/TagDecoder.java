/*
 * Stand-in for media3's Id3Decoder: it walks the frames of an ID3v2.3/2.4 tag and keeps the text
 * frames the predicate accepts, as comment-style entries (id, text).
 */
package id3;

import events.FramePredicate;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import meta.MetadataEntry;
import meta.MetadataSet;

public final class TagDecoder {
  private final FramePredicate predicate;

  public TagDecoder(FramePredicate predicate) {
    this.predicate = predicate;
  }

  public MetadataSet decode(byte[] data, int size) {
    List<MetadataEntry> entries = new ArrayList<>();
    int major = data[3];
    // Extended headers and unsynchronization, which media3's Id3Decoder handles, are not read
    // here.
    int position = 10;
    while (position + 10 <= size && data[position] != 0) {
      int frameSize = major == 4
          ? (data[position + 4] & 0x7F) << 21 | (data[position + 5] & 0x7F) << 14 | (data[position + 6] & 0x7F) << 7 | (data[position + 7] & 0x7F)
          : (data[position + 4] & 0xFF) << 24 | (data[position + 5] & 0xFF) << 16 | (data[position + 6] & 0xFF) << 8 | (data[position + 7] & 0xFF);
      if (frameSize <= 0 || position + 10 + frameSize > size) {
        break;
      }
      boolean accepted = predicate == null
          || predicate.handle(major, data[position], data[position + 1], data[position + 2], data[position + 3]);
      if (accepted && data[position] == 'T' && frameSize > 1) {
        String id = new String(data, position, 4, StandardCharsets.ISO_8859_1);
        // Encodings other than 3, UTF-16 included, are read as ISO-8859-1, unlike media3.
        String text = new String(data, position + 11, frameSize - 1, data[position + 10] == 3 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
        entries.add(new CommentEntry(id, text));
      }
      position += 10 + frameSize;
    }
    return new MetadataSet(entries.toArray(new MetadataEntry[0]));
  }
}
