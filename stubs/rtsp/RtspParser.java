package rtsp;

import android.net.Uri;

import app.media.MediaCodecWrapper;

import com.xiaomi.push.service.i2_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Stand-in for the media3 RTSP client (no RTSP server is reached here): the members its message handling touches. */
public class RtspParser {
    public static final Pattern responsePattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.*)");
    public static final Pattern requestPattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String lineDelimiter = "\r\n";
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    public static String methodName(int method) {
        return method > 0 && method < METHODS.length ? METHODS[method] : "";
    }

    public static int validateMethod(String name) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException(name);
    }

    public static List parseMethods(String header) {
        List methods = new ArrayList();
        if (header != null) {
            for (String name : header.split(",\\s?")) {
                methods.add(validateMethod(name));
            }
        }
        return methods;
    }

    public static i2_2 parseSessionInfo(String header) {
        // Any timeout parameter is ignored; media3 reads it and uses 60000 ms only when it is
        // absent.
        return new i2_2(header.split(";")[0], 60000L);
    }

    public static RtspMessageChannel.AuthChallenge parseAuthChallenge(String header) {
        RtspMessageChannel.AuthChallenge challenge = new RtspMessageChannel.AuthChallenge();
        // Only the scheme is set; media3 also reads realm, nonce and opaque.
        challenge.scheme = header.startsWith("Digest") ? 2 : 1;
        return challenge;
    }

    public static MediaCodecWrapper trackForUri(Uri uri) {
        return null;
    }
}
