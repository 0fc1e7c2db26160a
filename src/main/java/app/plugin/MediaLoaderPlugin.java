/*
 * onListen and onCancel set and clear the single stored sink, and sendEvent checks it on every
 * call. A new listen replaces the old sink, and nothing is buffered for a later listener.
 */
package app.plugin;

import io.flutter.plugin.common.EventChannel;

import java.util.Map;

/**
 * The media preloader's event stream to Dart: events go to the sink Dart opened, and are dropped
 * while none is open.
 */
public final class MediaLoaderPlugin implements EventChannel.StreamHandler {
   private EventChannel.EventSink eventSink;

   @Override
   public void onListen(Object arguments, EventChannel.EventSink events) {
      this.eventSink = events;
   }

   @Override
   public void onCancel(Object arguments) {
      this.eventSink = null;
   }

   public void sendEvent(Map event) {
      if (eventSink != null) {
         eventSink.success(event);
      }
   }
}
