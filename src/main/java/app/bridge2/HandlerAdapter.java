/*
 * Adapts a PluginHandler to Flutter's MethodCallHandler by pure delegation. Registering it on a
 * MethodChannel sends every call, with its Result, to the handler. collect forwards a Kotlin flow
 * collection the same way.
 */
package app.bridge2;

import app.convert.PluginHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands a channel's calls, or a collection, on to the PluginHandler it wraps.
 */
public final class HandlerAdapter implements MethodChannel.MethodCallHandler {
  public final PluginHandler handler;

  public HandlerAdapter(PluginHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    this.handler.onMethodCall(call, result);
  }

  public Object collect(FlowCollector collector, Continuation continuation) {
    // Whatever the handler returns is passed back unchanged, including a coroutine suspension
    // marker.
    return this.handler.collect(collector, continuation);
  }
}
