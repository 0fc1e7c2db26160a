package app.convert;

/** Stand-in for media3's ExtractorInput as peeked by the sniffers: peekFully(target, offset, length, allowEndOfInput). */
public interface ByteSource {

    boolean read(byte[] target, int offset, int length, boolean allowEndOfInput);
}
