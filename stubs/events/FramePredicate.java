/* Stand-in for media3's Id3Decoder.FramePredicate: whether to decode a frame (major version, id bytes). */
package events;

public interface FramePredicate {
  boolean handle(int majorVersion, int id0, int id1, int id2, int id3);
}
