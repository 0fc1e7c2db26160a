package metadata;

/** Stand-in for androidx.emoji2: a type the merged dispatchers name; called members only. */
public class EmojiMetadataParser {
    public static Object parse(java.nio.MappedByteBuffer a0) { return null; }
}
