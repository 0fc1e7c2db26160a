package app.convert;

/** Stand-in for media3's MpegAudioUtil tables: MIME types, sampling rates and bitrates (bit/s). */
public interface Converter {

    String[] MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};

    int[] SAMPLING_RATE_V1 = {44100, 48000, 32000};

    int[] BITRATE_V1_L1 = {
        32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000,
        384000, 416000, 448000
    };

    int[] BITRATE_V2_L1 = {
        32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000,
        192000, 224000, 256000
    };

    int[] BITRATE_V1_L2 = {
        32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000,
        256000, 320000, 384000
    };

    int[] BITRATE_V1_L3 = {
        32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000,
        224000, 256000, 320000
    };

    int[] BITRATE_V2 = {
        8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
        144000, 160000
    };

    // ChannelDispatcher's payload callbacks (onPayload): no converter of this kind runs here.
    static void convertPrimary(long replyId, app.parse.StreamSink reply, ConvertItem[] items) {
    }

    static void convertSecondary(long replyId, app.parse.StreamSink reply, ConvertItem[] items) {
    }
}
