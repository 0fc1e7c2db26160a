/* Stand-in for media3's DashSegmentIndex, under the name the code gives it. */
package segments;

import dash.RangedUri;

public interface SurfaceProducer {
  long getPosition();

  long scale(long periodDurationUs);

  long scaleRange(long periodDurationUs, long nowUnixTimeUs);

  long offset(long segmentNum);

  long clamp(long segmentNum, long periodDurationUs);

  long getSize(long timeUs, long periodDurationUs);

  long getDelay(long periodDurationUs, long nowUnixTimeUs);

  RangedUri getOutput(long segmentNum);

  long getTimeout(long periodDurationUs, long nowUnixTimeUs);

  boolean isReady();
}
