/* Stand-in for media3's supplier of the asynchronous adapter's threads: which 0 names the callback thread, 1 the queueing thread. */
package codec;

public final class ThreadSupplier {
  public final int trackType;
  public final int which;

  public ThreadSupplier(int trackType, int which) {
    this.trackType = trackType;
    this.which = which;
  }
}
