/*
 * Decodes a 32-bit MPEG audio frame header into version, sample rate, channel count, bitrate,
 * frame size and samples per frame. parseHeader rejects a bad sync word and reserved or free
 * values, and it writes the fields only after all of those checks have passed.
 */
package app.convert;

import java.io.Serializable;

public final class MpegFrameHeader {

    public int version;
    public Serializable mimeType;
    public int sampleRate;
    public int channels;
    public int bitrate;
    public int frameSize;
    public int samplesPerFrame;

    public boolean parseHeader(int bitfield) {
        if ((bitfield & 0xFFE00000) != 0xFFE00000) {
            return false;
        }
        int version = (bitfield >>> 19) & 3;
        if (version == 1) {
            return false;
        }
        int layer = (bitfield >>> 17) & 3;
        if (layer == 0) {
            return false;
        }
        int bitrateIndex = (bitfield >>> 12) & 15;
        if (bitrateIndex == 0 || bitrateIndex == 0xF) {
            // Disallow "free" bitrate.
            return false;
        }
        int samplingRateIndex = (bitfield >>> 10) & 3;
        if (samplingRateIndex == 3) {
            return false;
        }
        this.version = version;
        mimeType = Converter.MIME_TYPES[3 - layer];
        sampleRate = Converter.SAMPLING_RATE_V1[samplingRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        int paddingBit = (bitfield >>> 9) & 1;
        switch (layer) {
            case 3: // Layer I (layer == 3)
                samplesPerFrame = 384;
                int bitrate = version == 3 ? Converter.BITRATE_V1_L1[bitrateIndex - 1]
                        : Converter.BITRATE_V2_L1[bitrateIndex - 1];
                this.bitrate = bitrate;

                frameSize = (((12 * bitrate / sampleRate) + paddingBit) * 4);
                break;
            case 2: // Layer II (layer == 2)
                samplesPerFrame = 1152;
                this.bitrate = version == 3 ? Converter.BITRATE_V1_L2[bitrateIndex - 1]
                        : Converter.BITRATE_V2[bitrateIndex - 1];
                frameSize = 144*this.bitrate/sampleRate + paddingBit;
                break;
            default: // Layer III (layer == 1)
                samplesPerFrame = version == 3 ? 1152 : 576;
                this.bitrate = version == 3 ? Converter.BITRATE_V1_L3[bitrateIndex - 1]
                        : Converter.BITRATE_V2[bitrateIndex - 1];
                // E.g. MPEG-1 Layer III with bitrate 128000 and 44100 Hz gives 144 * 128000 /
                // 44100 = 417 bytes, plus one when the padding bit is set.
                frameSize = (version == 3 ? 144 : 72) * this.bitrate / sampleRate + paddingBit;
                break;
        }
        // Channel mode 3 is single channel; every other mode counts as two channels.
        channels = ((bitfield >> 6) & 3) == 3 ? 1 : 2;
        return true;
    }

}
