package rtsp;

import common.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches. */
public class PlaybackRange {
    public static final PlaybackRange EMPTY = new PlaybackRange(0L);
    public final long start;

    public PlaybackRange(long start) {
        this.start = start;
    }

    /** "npt=START-": the start in microseconds. */
    public static PlaybackRange parse(String header) throws ParserException {
        Matcher matcher = Pattern.compile("npt=([\\d.]+)-").matcher(header);
        if (!matcher.find()) {
            throw ParserException.create(header, null);
        }
        // Only an npt start is read; media3 also accepts now and an end time.
        return new PlaybackRange((long) (Double.parseDouble(matcher.group(1)) * 1000000));
    }
}
