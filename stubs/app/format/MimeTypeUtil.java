// Stand-in for the media player library's MIME type table: the platform encoding of an audio type.
package app.format;

import android.media.AudioFormat;

public final class MimeTypeUtil {
    /** The AudioFormat encoding for the type, or ENCODING_INVALID (0) when there is none. */
    public static int encodingFor(String mimeType, String codecs) {
        switch (mimeType) {
            case "audio/mpeg":
                return AudioFormat.ENCODING_MP3;
            case "audio/mp4a-latm":
                // Codecs is ignored: media3 picks the AAC encoding from the codecs string's object
                // type.
                return AudioFormat.ENCODING_AAC_LC;
            case "audio/ac3":
                return AudioFormat.ENCODING_AC3;
            case "audio/eac3":
                return AudioFormat.ENCODING_E_AC3;
            case "audio/opus":
                return AudioFormat.ENCODING_OPUS;
            default:
                return AudioFormat.ENCODING_INVALID;
        }
    }
}
