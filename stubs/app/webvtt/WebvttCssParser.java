// Stand-in for the media player library's WebVTT CSS tokenizer.
package app.webvtt;

import app.common.ParsableByteArray;

import java.util.regex.Pattern;

public final class WebvttCssParser {
    public static final Pattern CLASS_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final ParsableByteArray parsable = new ParsableByteArray();
    public final StringBuilder builder = new StringBuilder();

    public static void skipWhitespaces(ParsableByteArray input) {
        while (input.bytesLeft() > 0 && Character.isWhitespace((char) input.data[input.position])) {
            input.position++;
        }
    }

    /** A name, or a single other character, after any white space; null at the end. */
    public static String readNextToken(ParsableByteArray input, StringBuilder builder) {
        skipWhitespaces(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String name = readPropertyName(input, builder);
        if (!name.isEmpty()) {
            return name;
        }
        return String.valueOf((char) input.data[input.position++]);
    }

    public static String readPropertyName(ParsableByteArray input, StringBuilder builder) {
        builder.setLength(0);
        while (input.position < input.limit) {
            char c = (char) input.data[input.position];
            // Accepts non-ASCII letters and digits too, unlike media3's ASCII-only test.
            if (!Character.isLetterOrDigit(c) && c != '#' && c != '-' && c != '.' && c != '_') {
                break;
            }
            builder.append(c);
            input.position++;
        }
        return builder.toString();
    }
}
