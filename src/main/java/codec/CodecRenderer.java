/*
 * After update, renderedTimestampUs equals lastTimestampUs: the copy runs when the two differ or
 * force is set, and when they are equal without force they already match.
 */
package codec;

/**
 * A renderer whose timestamp DispatchAdapter.syncTimestamp sets from the shared clock; update
 * takes the new timestamp as the rendered one.
 */
public final class CodecRenderer {
  public long lastTimestampUs;
  public long renderedTimestampUs;

  public void update(boolean force) {
    if (force || this.renderedTimestampUs != this.lastTimestampUs) {
      this.renderedTimestampUs = this.lastTimestampUs;
    }
  }
}
