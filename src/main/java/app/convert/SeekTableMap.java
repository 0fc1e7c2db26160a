/*
 * Answers seek queries from parallel lists of seek times and byte positions. It returns the entry
 * at or before the target time, plus the next entry when the target falls between two entries.
 */
package app.convert;

import com.google.common.base.Preconditions;
import app.billing.Pool;
import mediautil.Util;

public final class SeekTableMap implements SeekMap {

    public final Pool positions;
    public final Pool timesUs;
    public long durationUs;

    public SeekTableMap(long durationUs, long[] sampleOffsets, long[] sampleTimesUs) {
        // Throws IllegalArgumentException unless both arrays have the same length.
        Preconditions.checkArgument(sampleOffsets.length == sampleTimesUs.length);
        int length = sampleTimesUs.length;
        // Prepend a (0, 0) entry when the first seek point does not start at time zero.
        if (length > 0 && sampleTimesUs[0] > 0) {
            this.positions = new Pool(length + 1, 17);
            this.timesUs = new Pool(length + 1, 17);
            this.positions.add(0);
            this.timesUs.add(0);
        } else {
            this.positions = new Pool(length, 17);
            this.timesUs = new Pool(length, 17);
        }
        this.positions.addAll(sampleOffsets);
        this.timesUs.addAll(sampleTimesUs);
        this.durationUs = durationUs;
    }

    public boolean isSeekable() {
        return timesUs.size > 0;
    }

    public SeekPoints getSeekPoints(long timeUs) {
        if (timesUs.size == 0) {
            return new SeekPoints(SeekPoint.START, SeekPoint.START);
        }
        int targetSampleIndex = Util.floorIndexIn(timesUs, timeUs);
        long foundTimeUs = timesUs.getLong(targetSampleIndex);
        SeekPoint firstSeekPoint = new SeekPoint(foundTimeUs, positions.getLong(targetSampleIndex));
        // Continuing the example, 700000 us finds index 1 and pairs it with index 2; an exact time
        // or the last entry yields one point twice.
        if (foundTimeUs == timeUs || targetSampleIndex == timesUs.size - 1) {
            return new SeekPoints(firstSeekPoint, firstSeekPoint);
        } else {
            long secondSampleIndex = targetSampleIndex + 1;
            return new SeekPoints(
                    firstSeekPoint,
                    new SeekPoint(timesUs.getLong((int) secondSampleIndex), positions.getLong((int) secondSampleIndex)));
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

}
