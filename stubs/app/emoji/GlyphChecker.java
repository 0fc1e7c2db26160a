package app.emoji;

/** Stand-in for emoji2's GlyphChecker. */
public interface GlyphChecker {
}
