package app.emoji;

/** Stand-in for emoji2's EmojiSpan (only its type is looked up in the text). */
public class GlyphSpan {
}
