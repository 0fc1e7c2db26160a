// Stand-in for the media player library's WebVTT cue parser: the timing line and the text lines
// under it (settings and styles are not applied).
package app.webvtt;

import app.common.ParsableByteArray;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebvttCueParser {
    public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    public static WebvttCue parseCue(String id, Matcher header, ParsableByteArray input, List styles) {
        long start;
        long end;
        try {
            start = timestampUs(header.group(1));
            end = timestampUs(header.group(2));
        } catch (NumberFormatException e) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = input.readLine(StandardCharsets.UTF_8)) != null && !line.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            // Lines go in as written: unlike the library, which turns tags such as <b> into styled
            // spans, this stub parses no markup.
            text.append(line.trim());
        }
        return new WebvttCue(id, start, end, text.toString());
    }

    /** [hh:]mm:ss.ttt in microseconds. */
    static long timestampUs(String value) {
        String[] parts = value.split("\\.", 2);
        long seconds = 0;
        for (String part : parts[0].split(":")) {
            seconds = seconds * 60 + Long.parseLong(part);
        }
        long millis = parts.length == 2 ? Long.parseLong(parts[1]) : 0;
        return (seconds * 1000 + millis) * 1000;
    }
}
