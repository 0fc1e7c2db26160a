// Stand-in for the media player library's audio helpers: channel masks and the API level of an encoding.
package app.util;

import android.media.AudioFormat;

public final class MediaUtil {
    public static int minSdkForEncoding(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_MP3:
            case AudioFormat.ENCODING_AAC_LC:
                return 28;
            case AudioFormat.ENCODING_OPUS:
                return 30;
            default:
                return 21;
        }
    }

    /** The output channel mask for a channel count, or 0 (invalid) when there is none. */
    public static int channelMaskForCount(int channelCount) {
        // Counts 3, 4, 5 and 7 give CHANNEL_INVALID here, though media3's
        // Util.getAudioTrackChannelConfig maps them.
        switch (channelCount) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            default:
                return AudioFormat.CHANNEL_INVALID;
        }
    }
}
