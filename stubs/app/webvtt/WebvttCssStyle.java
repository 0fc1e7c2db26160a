// Stand-in for the media player library's WebVTT style rule (the fields the CSS parser sets).
package app.webvtt;

import java.util.Set;

public final class WebvttCssStyle {
    public String id;
    public String tagName;
    public Set classes;
    public String voice;
    public String fontFamily;
    public boolean hasFontColor;
    public int fontColor;
    public boolean hasBackgroundColor;
    public int backgroundColor;
    public int linePosition;
    public int textDecoration;
    public int fontWeight;
    public int fontStyle;
    public int fontSizeUnit;
    public float fontSize;
    public int rubyPosition;
    public boolean textCombineUpright;
}
