package util;

/** Stand-in for the media3 Util helpers that Pool calls. */
public final class LogTags {
    public static final String tag = "Util";

    private LogTags() {
    }

    /** Four-character brand code from its int, as in an MP4 ftyp box. */
    public static String formatBrand(int brand) {
        char[] chars = {(char) (brand >>> 24 & 0xFF), (char) (brand >>> 16 & 0xFF), (char) (brand >>> 8 & 0xFF), (char) (brand & 0xFF)};
        return new String(chars);
    }

    /** A track type's name for logs. */
    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case 1:
                return "audio";
            case 2:
                return "video";
            case 3:
                return "text";
            case 4:
                return "image";
            default:
                return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }

    public static final String TAG = "Util";

    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
