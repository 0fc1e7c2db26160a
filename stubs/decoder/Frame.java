package decoder;

/** Stand-in for media3's DecoderInputBuffer; only the type is used. */
public class Frame {
}
