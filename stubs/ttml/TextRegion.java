package ttml;

/**
 * Stand-in for media3's TTML region: where and how large its cues are.
 */
public class TextRegion {
    public float position;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float width;
    public float height;
    public float textSize;
    public int textSizeType;
    public int verticalType;
}
