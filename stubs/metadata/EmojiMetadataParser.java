package metadata;

import java.nio.MappedByteBuffer;

/** Stand-in for androidx.emoji2 MetadataListReader. */
public class EmojiMetadataParser {
    public static Object parse(MappedByteBuffer buffer) {
        // Returns the buffer unread, unlike emoji2, which parses a metadata list.
        return buffer;
    }
}
