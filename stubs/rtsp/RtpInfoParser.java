package rtsp;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import common.ParserException;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches. */
public class RtpInfoParser {
    public static ImmutableList parse(Uri uri, String header) throws ParserException {
        // Splits on commas only, ignoring uri and each entry's fields.
        return ImmutableList.copyOf(header.split(","));
    }
}
