/*
 * Runnable that turns a raw status code into an enum constant and sends it to the bridge's
 * EventSink as either a push-status or a notification-status event, chosen by opcode.
 */
package push.bridge;

import app.bridge2.PluginBridge;

import events.EventSink;

public final class EventDispatchTask implements Runnable {
  public final int opcode;
  public final PluginBridge bridge;
  public final int responseCode;
  public final int statusCode;

  public EventDispatchTask(PluginBridge bridge, int responseCode, int statusCode, int opcode) {
    this.opcode = opcode;
    this.bridge = bridge;
    this.responseCode = responseCode;
    this.statusCode = statusCode;
  }

  @Override
  public void run() {
    // Any nonzero opcode selects PushStatus; only 0 selects NotificationStatus.
    if (this.opcode != 0) {
      EventSink sink = this.bridge.eventSink;
      if (sink != null) {
        PushStatus status = null;
        // Linear search by code: statusCode 1 yields PAUSE, while an unmatched code such as 9
        // leaves status null and is sent as UNKNOWN.
        for (PushStatus candidate : PushStatus.values()) {
          if (candidate.code == this.statusCode) {
            status = candidate;
            break;
          }
        }
        sink.send(
            new PushStatusEvent(
                this.responseCode,
                status == null ? PushStatus.UNKNOWN : status
            )
        );
      }
    } else {
      EventSink sink = this.bridge.eventSink;
      if (sink != null) {
        NotificationStatus status = null;
        for (NotificationStatus candidate : NotificationStatus.values()) {
          if (candidate.code == this.statusCode) {
            status = candidate;
            break;
          }
        }
        // responseCode is widened from int to long here; for statusCode 1 this branch yields
        // CLOSE.
        sink.send(new NotificationStatusEvent(this.responseCode, status == null ? NotificationStatus.UNKNOWN : status));
      }
    }
  }
}
