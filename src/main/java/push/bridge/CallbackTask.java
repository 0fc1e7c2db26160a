/*
 * Runnable that carries one deferred callback: a receiver in target, three payload objects and an
 * int code, all held in untyped final fields that run casts back to the types its branch expects.
 * For kinds 0 and 1 the receiver is a PluginBridge and the payload becomes an event pushed to that
 * bridge's EventSink. For the load branch the receiver is a ForwardingEventListener whose nested
 * listener gets the unpacked arguments.
 */
package push.bridge;

import app.bridge2.PluginBridge;

import android.util.Pair;

import d1.ForwardingEventListener;

import events.EventSink;
import q1.MediaLoadData;
import source.MediaPeriodId;
import t1.LoadEventInfo;

/**
 * kind selects the branch: 0 sends an ErrorEvent, 1 sends a RegisterEvent, and any other value
 * calls listener.mediaSourceList.eventListener.onLoadStarted. The first constructor must pass 0 or
 * 1, or the cast to ForwardingEventListener fails.
 */
public final class CallbackTask implements Runnable {
  /**
   * Set once at construction, so a given task always takes the same branch in run.
   */
  public final int kind;
  public final Object target;
  public final int code;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * The three strings are stored as Object and cast back to String in run; a null string passes
   * through the cast and ends up in the event as null.
   */
  public CallbackTask(PluginBridge bridge, int code, String first, String second, String third, int kind) {
    this.kind = kind;
    this.target = bridge;
    this.code = code;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Always takes the load-event branch. windowAndPeriod must be a Pair whose second element is a
   * MediaPeriodId.
   */
  public CallbackTask(ForwardingEventListener listener, Pair windowAndPeriod, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int code) {
    this.kind = 2;
    this.target = listener;
    this.first = windowAndPeriod;
    this.second = loadEventInfo;
    this.third = mediaLoadData;
    this.code = code;
  }

  @Override
  public void run() {
    if (this.kind == 0) {
      PluginBridge bridge = (PluginBridge)this.target;

      EventSink sink = bridge.eventSink;
      // With a null sink the event is dropped; nothing is queued or retried.
      if (sink != null) {
        sink.send(new ErrorEvent((long)this.code, (String)this.first, (String)this.second, (String)this.third));
      }

    } else if (this.kind == 1) {
      PluginBridge bridge = (PluginBridge) this.target;

      EventSink sink = bridge.eventSink;
      if (sink != null) {
        sink.send(new RegisterEvent((long)this.code, (String)this.first, (String)this.second, (String)this.third));
      }
    } else {
      ForwardingEventListener listener = (ForwardingEventListener)this.target;
      Pair<Integer, MediaPeriodId> windowAndPeriod = (Pair<Integer, MediaPeriodId>)this.first;
      LoadEventInfo loadEventInfo = (LoadEventInfo)this.second;
      MediaLoadData mediaLoadData = (MediaLoadData)this.third;

      // The Pair is split into its two elements, and code is passed through unchanged as the last
      // argument.
      listener.mediaSourceList.eventListener.onLoadStarted(windowAndPeriod.first, windowAndPeriod.second, loadEventInfo, mediaLoadData, this.code);
    }
  }
}
