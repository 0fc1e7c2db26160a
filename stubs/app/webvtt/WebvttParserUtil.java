// Stand-in for the media player library's WebVTT header check.
package app.webvtt;

import app.common.ParsableByteArray;
import app.parser.ParserException;

import java.nio.charset.StandardCharsets;

public final class WebvttParserUtil {
    public static void validateHeader(ParsableByteArray input) throws ParserException {
        String line = input.readLine(StandardCharsets.UTF_8);
        // Unlike the library, any text may follow WEBVTT.
        if (line == null || !line.startsWith("WEBVTT")) {
            throw new ParserException("Expected WEBVTT. Got " + line);
        }
    }
}
