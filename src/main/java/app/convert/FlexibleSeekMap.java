/*
 * A SeekMap whose behaviour is chosen by kind, with the payload cast to match. Kind 0 reads a FLAC
 * seek table, kind 1 returns one fixed pair of points and reports itself unseekable, and any other
 * kind asks every track of a MultiTrackSource and keeps the earliest result. The kind and the
 * payload type must agree, or the casts throw ClassCastException.
 */
package app.convert;

import mediautil.Util;
import tracks.MultiTrackSource;

public class FlexibleSeekMap implements SeekMap {

    public final long timeOffsetUs;
    public int kind;
    public final Object payload;

    public FlexibleSeekMap(int kind, long timeOffsetUs, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.timeOffsetUs = timeOffsetUs;
    }

    public FlexibleSeekMap(long durationUs) {
        this(durationUs, 0);
    }

    /**
     * Builds a kind 1 map: the duration is kept in timeOffsetUs, which getDurationUs returns, and
     * every query yields the same point at time zero located at startPositionUs.
     */
    public FlexibleSeekMap(long durationUs, long startPositionUs) {
        kind = 1;
        this.timeOffsetUs = durationUs;
        SeekPoint point = startPositionUs == 0 ? SeekPoint.START : new SeekPoint(0, startPositionUs);
        this.payload = new SeekPoints(point, point);
    }

    @Override
    public boolean isSeekable() {
        switch (kind) {
            case 0: return true;
            case 1: return false;
            default: return true;
        }
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        switch (kind) {
            case 1: return (SeekPoints) payload;

            case 0: {
                FlacStreamInfo streamInfo = (FlacStreamInfo) payload;
                long[] sampleNumbers = (long[]) streamInfo.seekTable.primary;
                long[] offsets = (long[]) streamInfo.seekTable.secondary;
                // Converts the time to a sample number and clamps it into the stream, e.g.
                // 2,000,000 us at 44100 Hz gives sample 88200; an index of -1 from the floor
                // search falls back to sample 0 and offset 0.
                long targetSample = Util.clamp((timeUs * streamInfo.sampleRate) / 1000000L, 0L, streamInfo.totalSamples - 1);
                int index = Util.floorIndex(sampleNumbers, targetSample, false);
                long timestampUs = index == -1 ? 0 : sampleNumbers[index];
                long offset = index == -1 ? 0 : offsets[index];
                // Table sample numbers are turned back into microseconds, and byte offsets are
                // shifted by timeOffsetUs.
                SeekPoint first = new SeekPoint((timestampUs * 1000000L) / streamInfo.sampleRate, offset + timeOffsetUs);
                // An exact hit or the last table entry gives a single point; otherwise the next
                // table entry brackets the target.
                if (first.timeUs == timeUs || index == sampleNumbers.length - 1) {
                    return  new SeekPoints(first, first);
                }
                index++;
                long timestampUs1 = sampleNumbers[index];
                long offset1 = offsets[index];
                return new SeekPoints(first, new SeekPoint((timestampUs1 * 1000000L) / streamInfo.sampleRate, offset1 + timeOffsetUs));
            }
            default: {
                // Use the track whose seek point comes first.
                MultiTrackSource source = (MultiTrackSource) payload;
                // Needs at least one track; later tracks replace the best only when their first
                // point is strictly earlier in the file.
                SeekPoints best = source.tracks[0].getSeekPoints(timeUs);
                for (int index = 1; index < source.tracks.length; ++index) {
                    SeekPoints candidate = source.tracks[index].getSeekPoints(timeUs);
                    if (candidate.first.position < best.first.position) {
                        best = candidate;
                    }
                }
                return  best;
            }
        }
    }

    @Override
    public long getDurationUs() {
        switch (kind) {
            case 0: return ((FlacStreamInfo) payload).durationUs();

            case 1: return timeOffsetUs;

            default: return timeOffsetUs;
        }
    }
}
