/*
 * Builds a SetPushTimeEvent from the stored code and time when run; the int responseCode widens to
 * the event's long.
 */
package tasks;

import app.bridge2.PluginBridge;

import events.EventSink;

import push.bridge.SetPushTimeEvent;

/**
 * Posted by PluginBridge.onSetPushTime: sends the set-push-time event to the OPPO event stream.
 * Like the other event tasks, it drops the event when no listener is attached.
 */
public final class DispatchRunnable implements Runnable {
  public final int responseCode;
  public final int opcode;
  public final PluginBridge bridge;
  public final String pushTime;

  public DispatchRunnable(int responseCode, int opcode, PluginBridge bridge, String pushTime) {
    this.responseCode = responseCode;
    this.opcode = opcode;
    this.bridge = bridge;
    this.pushTime = pushTime;
  }

  @Override
  public void run() {
    // The field is read once into a local, so a cancel that nulls it between the check and the
    // send cannot cause a NullPointerException.
    EventSink sink = this.bridge.eventSink;
    if (sink != null) {
      sink.send(new SetPushTimeEvent(this.responseCode, this.pushTime));
    }
  }
}
