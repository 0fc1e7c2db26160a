/*
 * Runnable that builds an UnRegisterEvent from the stored code and package names and sends it
 * through the bridge's event sink.
 */
package app.channel;

import app.bridge2.PluginBridge;

import events.EventSink;

import push.bridge.UnRegisterEvent;

/**
 * Posted by PluginBridge.onUnRegister: sends the unregister event to the OPPO event stream, or
 * drops it when no listener is attached.
 */
public final class UnregisterTask implements Runnable {
  public final PluginBridge bridge;
  public final int responseCode;
  public final String packageName;
  public final String miniProgramPkg;

  public UnregisterTask(PluginBridge bridge, int responseCode, String packageName, String miniProgramPkg) {
    this.bridge = bridge;
    this.responseCode = responseCode;
    this.packageName = packageName;
    this.miniProgramPkg = miniProgramPkg;
  }

  @Override
  public void run() {
    // The sink is read when run executes, not when the task is made, so a listener attached or
    // removed in between decides delivery.
    EventSink sink = (EventSink) this.bridge.eventSink;
    if (sink != null) {
      sink.send(new UnRegisterEvent(this.responseCode, this.packageName, this.miniProgramPkg));
    }
  }
}
