package cues;

/**
 * Stand-in for media3's cue builder.
 */
public final class CaptionBuilder {
    public CharSequence text;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public float size;
    public float textSize;
    public int textSizeType;
    public int verticalType;

    /**
     * Fields default to zero, not media3's unset markers.
     */
    public Caption build() {
        return new Caption(text, null, null, null, line, lineType, lineAnchor, position, 0, textSizeType,
                textSize, size, 0f, false, 0, verticalType, 0f, 0);
    }
}
