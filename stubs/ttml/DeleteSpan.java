package ttml;

/**
 * Stand-in for media3's span marking text to drop from a TTML cue.
 */
public final class DeleteSpan {
}
