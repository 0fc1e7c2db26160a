/*
 * Fixed estimate for every network type; events are only counted.
 */
package bandwidth;

import android.content.Context;

/** Stand-in for media3 DefaultBandwidthMeter. */
public class TelemetryLogger {
    public int currentState;
    public boolean refreshPending;
    public String countryCode;
    public Context context;
    public long networkType;
    public int sessionCount;
    public long lastElapsed;
    public long accumulatedTime;
    public long pendingBytes;
    public long pendingTime;
    public final TelemetryStats stats = new TelemetryStats();

    public long mapNetworkType(int type) {
        return 1000000L;
    }

    public void recordEvent(long time, long networkType, int elapsed) {
        sessionCount++;
    }
}
