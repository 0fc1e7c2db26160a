/*
 * Parses three 32-bit MPEG audio frame headers and checks the decoded fields, including that a
 * rejected header leaves the fields from the last good parse in place.
 */
package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MpegFrameHeaderTest {

    @Test
    public void decodesVersionLayerRatesFrameSizeAndChannels() {
        MpegFrameHeader header = new MpegFrameHeader();

        // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, no padding, joint stereo.
        assertTrue(header.parseHeader(0xFFFB9064));
        assertEquals(3, header.version);
        assertEquals("audio/mpeg", header.mimeType);
        assertEquals(128000, header.bitrate);
        assertEquals(44100, header.sampleRate);
        // For MPEG-1 Layer III, 144 × 128000 / 44100 is 417.96, which truncates to 417 with no
        // padding byte.
        assertEquals(417, header.frameSize);
        assertEquals(1152, header.samplesPerFrame);
        assertEquals(2, header.channels);

        // MPEG-2 Layer II, 64 kbit/s, 24 kHz, padded, mono.
        assertTrue(header.parseHeader(0xFFF586C4));
        assertEquals(2, header.version);
        assertEquals("audio/mpeg-L2", header.mimeType);
        assertEquals(64000, header.bitrate);
        assertEquals(24000, header.sampleRate);
        // For MPEG-2 Layer II, 144 × 64000 / 24000 is 384, plus one padding byte gives 385.
        assertEquals(144 * 64000 / 24000 + 1, header.frameSize);
        assertEquals(1, header.channels);

        // The free-format bitrate is rejected and the previous values stay.
        assertFalse(header.parseHeader(0xFFFB0064));
        // Still the 64 kbit/s from the second header.
        assertEquals(64000, header.bitrate);
    }
}
