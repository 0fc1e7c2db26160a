// Stand-in for the media player library's CSS colour parser; hands on to android.graphics.Color.
package app.common;

import android.graphics.Color;

public final class ColorParser {
    public static int parseColor(String value, boolean css) {
        // The css flag is ignored; unlike media3's parser, rgb() and rgba() throw here, and eight
        // hex digits read as #AARRGGBB.
        return Color.parseColor(value.trim());
    }
}
