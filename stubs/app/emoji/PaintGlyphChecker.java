package app.emoji;

import android.text.TextPaint;

/** Stand-in for emoji2's DefaultGlyphChecker: asks a paint whether a glyph exists. */
public class PaintGlyphChecker implements GlyphChecker {
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();

    public final TextPaint paint = new TextPaint();
}
