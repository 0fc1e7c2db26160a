/*
 * Connects Flutter's event channel to the bridge's shared eventSink field: onListen stores a
 * reference to the Flutter sink's success method, and onCancel sets the field back to null.
 */
package events;

import app.bridge2.PluginBridge;

import io.flutter.plugin.common.EventChannel;

/**
 * The OPPO event stream's handler: while Dart listens, the bridge's eventSink passes each event on
 * to Flutter's sink; after a cancel the event tasks drop their events.
 */
public final class StreamHandler implements EventChannel.StreamHandler {
  public final PluginBridge bridge;

  public StreamHandler(PluginBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public void onListen(Object arguments, EventChannel.EventSink events) {
    // Replaces any earlier sink, so a second listen sends later events to the newest Flutter sink.
    this.bridge.eventSink = events::success;
  }

  @Override
  public void onCancel(Object arguments) {
    this.bridge.eventSink = null;
  }
}
