/*
 * Immutable holder for two long values, named first and second.
 */
package app.bridge3;

public final class LongPair {
  public final long first;
  public final long second;

  public LongPair(long j, long j2) {
    this.first = j;
    this.second = j2;
  }
}
