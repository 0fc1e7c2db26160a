/*
 * Checks how seek maps turn a target time in microseconds into a pair of seek points, each a time
 * and a byte position, and how they report duration and seekability. FlexibleSeekMap is built from
 * a FLAC seek table, from a fixed start position, or from several track maps, and SeekTableMap
 * from parallel position and time arrays. Each test builds one map and reads getSeekPoints,
 * isSeekable and getDurationUs, with no call order needed.
 */
package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import tracks.MultiTrackSource;

public class SeekMapsTest {

    @Test
    public void flacSeekTableBracketsTheTargetAndGivesTheDuration() {
        // Entries at 0 s, 1 s and 2 s of a 44100 Hz stream; audio starts at byte 100.
        FlacStreamInfo info = new FlacStreamInfo(44100, 44100 * 3,
                new FlacStreamInfo.SeekTable(new long[] {0, 44100, 88200}, new long[] {0, 5000, 9000}));
        // Sample numbers 0, 44100 and 88200 at 44100 Hz become 0, 1 and 2 s. Byte offsets 0, 5000
        // and 9000 each gain the audio start 100, giving 100, 5100 and 9100.
        FlexibleSeekMap map = new FlexibleSeekMap(0, 100, info);

        // 1.5 s lies between the 1 s and 2 s entries, so those two entries bracket it.
        SeekPoints points = map.getSeekPoints(1500000);
        assertTrue(map.isSeekable());
        assertEquals(1000000, points.first.timeUs);
        assertEquals(5100, points.first.position);
        assertEquals(2000000, points.second.timeUs);
        assertEquals(9100, points.second.position);
        // A target equal to an entry's time yields one point, used as both ends of the pair.
        SeekPoints exact = map.getSeekPoints(1000000);
        assertSame(exact.first, exact.second);
        // 44100 * 3 samples at 44100 Hz is 3 s, or 3000000 microseconds.
        assertEquals(3000000, map.getDurationUs());
    }

    @Test
    public void unseekableMapAlwaysStartsAtItsStartPosition() {
        FlexibleSeekMap map = new FlexibleSeekMap(7000000, 42);

        assertFalse(map.isSeekable());
        // Whatever target is asked for, the pair starts at time 0 and byte 42.
        assertEquals(42, map.getSeekPoints(5000000).first.position);
        assertEquals(0, map.getSeekPoints(5000000).second.timeUs);
        assertEquals(7000000, map.getDurationUs());
    }

    @Test
    public void aviSeekStartsAtTheTrackWhoseDataComesFirstInTheFile() {
        // The audio key point is later in time but earlier in the file than the video one; the
        // seek must start at the lower byte position so neither track misses data.
        SeekMap video = new SeekTableMap(10000000, new long[] {0, 8000}, new long[] {0, 2000000});
        SeekMap audio = new SeekTableMap(10000000, new long[] {0, 6000}, new long[] {0, 2100000});
        FlexibleSeekMap map = new FlexibleSeekMap(2, 10000000, new MultiTrackSource(new SeekMap[] {video, audio}));

        // At 2.5 s the video pair starts at byte 8000 and the audio pair at byte 6000, and the
        // lower of the two, 6000, is taken.
        assertEquals(6000, map.getSeekPoints(2500000).first.position);
        assertEquals(10000000, map.getDurationUs());
    }

    @Test
    public void seekTableAddsAStartEntryAndBracketsBetweenEntries() {
        SeekTableMap map = new SeekTableMap(5000000, new long[] {400, 900}, new long[] {1000000, 3000000});

        // The table has no entry at 0 s, yet a 0.5 s target gets a first point at byte 0, so the
        // map puts a start entry ahead of the table. The second point is the first real entry, at
        // byte 400.
        SeekPoints beforeFirst = map.getSeekPoints(500000);
        assertEquals(0, beforeFirst.first.position);
        assertEquals(400, beforeFirst.second.position);
        SeekPoints between = map.getSeekPoints(2000000);
        assertEquals(1000000, between.first.timeUs);
        assertEquals(900, between.second.position);
        // Past the last entry at 3 s there is nothing later to bracket with, so that entry is
        // returned as both ends.
        SeekPoints last = map.getSeekPoints(4000000);
        assertSame(last.first, last.second);
        assertEquals(3000000, last.first.timeUs);
        assertTrue(map.isSeekable());
        // An empty table leaves nothing to seek to, so the map reports itself unseekable.
        assertFalse(new SeekTableMap(0, new long[0], new long[0]).isSeekable());
        assertEquals(5000000, map.getDurationUs());
    }
}
