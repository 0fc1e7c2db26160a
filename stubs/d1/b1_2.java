/*
 * Stand-in for media3's MediaSourceList.ForwardingEventListener, as far as CallbackTask reaches
 * it: the outer media source list (b) and that list's analytics listener (b.h), which receives
 * onLoadStarted as m.
 */
package d1;

public final class b1_2 {
  public Outer b;

  public static final class Outer {
    public Listener h;
  }

  public interface Listener {
    void m(int windowIndex, t1.b0_2 mediaPeriodId, t1.t_2 loadEventInfo, q1.g_2 mediaLoadData, int retryCount);
  }
}
