/*
 * Feeds GaplessInfoParser three metadata entries and checks which encoder delay and padding it
 * picks.
 */
package app.convert;

import static org.junit.Assert.assertEquals;

import id3.CommentEntry;
import id3.InternalEntry;
import meta.MetadataSet;
import org.junit.Test;

public class GaplessInfoParserTest {

    @Test
    public void readsDelayAndPaddingFromTheFirstUsableITunSmpb() {
        GaplessInfoParser parser = new GaplessInfoParser();
        // An all-zero comment is passed over; the internal entry then supplies the values.
        parser.parseMetadata(new MetadataSet(
                new CommentEntry("iTunSMPB", " 00000000 00000000 00000000 0000000000000000"),
                new InternalEntry("com.apple.iTunes", "iTunSMPB", " 00000000 00000840 000001CA 00000000003F9A26"),
                new CommentEntry("other", " 00000000 00000001 00000001")));

        // The values come from the internal entry's second and third hex fields: 0x840 is 2112 and
        // 0x1CA is 458. The later "other" entry also has non-zero fields, but it does not supply
        // them.
        assertEquals(2112, parser.encoderDelay);
        assertEquals(458, parser.encoderPadding);
    }
}
