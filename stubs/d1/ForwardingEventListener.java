/*
 * Stand-in for media3's MediaSourceList.ForwardingEventListener, as far as CallbackTask reaches
 * it: the outer media source list and that list's analytics listener, which receives
 * onLoadStarted.
 */
package d1;

public final class ForwardingEventListener {
  public MediaSourceList mediaSourceList;

  public static final class MediaSourceList {
    public Listener eventListener;
  }

  public interface Listener {
    void onLoadStarted(int windowIndex, source.MediaPeriodId mediaPeriodId, t1.LoadEventInfo loadEventInfo, q1.MediaLoadData mediaLoadData, int retryCount);
  }
}
