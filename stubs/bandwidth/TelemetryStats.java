/*
 * Fields only; no percentile.
 */
package bandwidth;

import java.util.ArrayList;

/** Stand-in for media3 SlidingPercentile. */
public class TelemetryStats {
    public final ArrayList entries = new ArrayList();
    public int lastIndex = -1;
    public int sampleCount;
    public int totalWeight;
}
