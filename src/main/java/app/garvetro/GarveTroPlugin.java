/*
 * Flutter plugin entry point. When attached to an engine, it keeps the application context and
 * registers nine message channels, one per push method, all using the shared codec from
 * CodecProvider. Each channel gets a handler holding this plugin: a NumberedHandler with its own
 * selector number, or a PushMessageHandler in mode 0 for initialize and mode 1 for isPushSupport.
 * Handlers read the stored application, so it must be set before any message arrives.
 */
package app.garvetro;

import android.app.Application;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import handlers.NumberedHandler;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import unnamed.FlutterChannelUtil;

public final class GarveTroPlugin implements FlutterPlugin, CodecHolder {
  /**
   * Set in onAttachedToEngine and read by the handlers when they call the push client. It is null
   * until then.
   */
  public Application application;

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
    // The cast assumes the binding's context is an Application; any other context type throws
    // ClassCastException here.
    Application application = (Application) flutterPluginBinding.applicationContext;
    this.application = application;
    BinaryMessenger messenger = flutterPluginBinding.binaryMessenger;
    Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");
    // One message channel per PushInterface method, all sharing the same codec
    new BasicMessageChannel(messenger, FlutterChannelUtil.concat("dev.flutter.pigeon.honor_push.PushInterface.setLogLevel", ""),
        CodecProvider.getCodec(), null).setMessageHandler(new NumberedHandler(7, this));
    // Each handler is attached right after its channel is built. Passing null as the task queue
    // means messages are handled on the platform's default thread.
    new BasicMessageChannel(messenger, FlutterChannelUtil.concat("dev.flutter.pigeon.honor_push.PushInterface.getLogLevel", ""),
        CodecProvider.getCodec(), null).setMessageHandler(new NumberedHandler(8, this));
    new BasicMessageChannel(messenger, FlutterChannelUtil.concat("dev.flutter.pigeon.honor_push.PushInterface.initialize", ""),
        CodecProvider.getCodec(), null).setMessageHandler(new PushMessageHandler(this, 0));
    new BasicMessageChannel(messenger, FlutterChannelUtil.concat("dev.flutter.pigeon.honor_push.PushInterface.getToken", ""),
        CodecProvider.getCodec(), null).setMessageHandler(new NumberedHandler(9, this));
    new BasicMessageChannel(messenger, FlutterChannelUtil.concat("dev.flutter.pigeon.honor_push.PushInterface.deleteToken", ""),
        CodecProvider.getCodec(), null).setMessageHandler(new NumberedHandler(10, this));
    new BasicMessageChannel(messenger, FlutterChannelUtil.concat("dev.flutter.pigeon.honor_push.PushInterface.isPushSupport", ""),
        CodecProvider.getCodec(), null).setMessageHandler(new PushMessageHandler(this, 1));
    new BasicMessageChannel(messenger,
        FlutterChannelUtil.concat("dev.flutter.pigeon.honor_push.PushInterface.getNotificationCenterStatus", ""),
        CodecProvider.getCodec(), null).setMessageHandler(new NumberedHandler(11, this));
    new BasicMessageChannel(messenger,
        FlutterChannelUtil.concat("dev.flutter.pigeon.honor_push.PushInterface.turnOnNotificationCenter", ""),
        CodecProvider.getCodec(), null).setMessageHandler(new NumberedHandler(12, this));
    new BasicMessageChannel(messenger,
        FlutterChannelUtil.concat("dev.flutter.pigeon.honor_push.PushInterface.turnOffNotificationCenter", ""),
        CodecProvider.getCodec(), null).setMessageHandler(new NumberedHandler(13, this));
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Only validates the argument; the channels registered in onAttachedToEngine are left as they
    // are.
    Intrinsics.checkNotNullParameter(binding, "binding");
  }
}
