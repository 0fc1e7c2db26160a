package app.emoji;

import java.nio.ByteBuffer;

/** Stand-in for emoji2's TypefaceEmojiRasterizer: the glyph-check state and its font table entry. */
public class GlyphMetadata {

    /** Stand-in for the flatbuffer table of one emoji. */
    public static class Table {
        public ByteBuffer buffer;
        public int position;

        /** The offset of a field in the table, 0 when absent. */
        public int offsetOf(int field) {
            // Always 0 here, so every field reads as absent.
            return 0;
        }
    }

    public int glyphState;
    public final Table table = new Table();

    public Table table() {
        return table;
    }
}
