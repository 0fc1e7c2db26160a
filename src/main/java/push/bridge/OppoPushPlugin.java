/*
 * Flutter plugin entry for the push bridge. On attach it keeps the application context, creates
 * one PluginBridge, exposes that bridge through an event channel for streamed callbacks, and binds
 * a BasicMessageChannel for each PushInterface request. Each request goes to an OppoPushHandler or
 * PushSetupHandler instance that is given this plugin. Events flow the other way: tasks such as
 * CallbackTask and EventDispatchTask send through the bridge's eventSink. Detaching only checks
 * its argument and unregisters nothing.
 */
package push.bridge;

import app.bridge2.PluginBridge;

import android.content.Context;

import events.StreamHandler;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import unnamed.FlutterChannelUtil;

public final class OppoPushPlugin implements FlutterPlugin, CodecHolder {  
  /**
   * Application context taken from the binding; it is null before the first attach and is replaced
   * on each attach.
   */
  public Context context;
  /**
   * Bridge whose eventSink receives outgoing events; it is created in onAttachedToEngine, so it is
   * null until then.
   */
  public PluginBridge pushEventListener;

  // Called when the plugin is attached: sets up the event stream and the PushInterface channels.
  @Override
  public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");

    // This is the application context, not an activity, so it outlives any single screen.
    Context context = flutterPluginBinding.applicationContext;
    this.context = context;
    
    // Created before the event channel so that the StreamHandler below wraps this exact instance;
    // a second attach makes a new bridge, while the earlier handler keeps the old one.
    this.pushEventListener = new PluginBridge();
    
    // All channels below share this messenger, so they are bound to the same engine.
    BinaryMessenger messenger = flutterPluginBinding.binaryMessenger;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");
    
    PluginBridge bridge = this.pushEventListener;
    if (bridge != null) {
      StreamHandler handler = new StreamHandler(bridge);
      // Channel names must match the ones the Dart side uses, or its calls find no handler.
      String s = "dev.flutter.pigeon.oppo_push.PushCallBackEventChannel.streamEvents";
      // The event stream uses PluginConstants.eventCodec, while every request channel below uses
      // CodecProvider.getCodec().
      EventChannel channel = new EventChannel(messenger, s, PluginConstants.eventCodec);
      // Flutter calls this handler when the Dart side starts or cancels listening to the stream.
      channel.setStreamHandler(handler);
    } else {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pushEventListener");
      throw null;
    }

    String channelName = "dev.flutter.pigeon.oppo_push.PushInterface.setLogLevel";

    // Each request channel gets its own handler instance; the integer argument is all that
    // distinguishes one OppoPushHandler from another.
    BasicMessageChannel c0 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h0 = new OppoPushHandler(9, this);
    c0.setMessageHandler(h0);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.getLogLevel";

    BasicMessageChannel c1 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    // getLogLevel uses 15, not the number after setLogLevel's 9; these values do not follow
    // registration order.
    OppoPushHandler h1 = new OppoPushHandler(15, this);
    c1.setMessageHandler(h1);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.initialize";

    BasicMessageChannel c2 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    // initialize, registerToken and isSupport use PushSetupHandler with 2, 0 and 1; the other
    // thirteen methods use OppoPushHandler.
    PushSetupHandler h2 = new PushSetupHandler(this, 2);
    c2.setMessageHandler(h2);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.resumePush";

    BasicMessageChannel c3 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h3 = new OppoPushHandler(3, this);
    c3.setMessageHandler(h3);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.pausePush";
    
    BasicMessageChannel c4 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h4 = new OppoPushHandler(4, this);
    c4.setMessageHandler(h4);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.getPushStatus";
    
    BasicMessageChannel c5 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h5 = new OppoPushHandler(5, this);
    c5.setMessageHandler(h5);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.setPushTime";
    
    BasicMessageChannel c6 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h6 = new OppoPushHandler(6, this);
    c6.setMessageHandler(h6);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.getRegId";
    
    BasicMessageChannel c7 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h7 = new OppoPushHandler(7,this);
    c7.setMessageHandler(h7);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.registerToken";
    
    BasicMessageChannel c8 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    PushSetupHandler h8 = new PushSetupHandler(this, 0);
    c8.setMessageHandler(h8);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.unregisterToken";
    
    BasicMessageChannel c9 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    // Unlike registerToken, unregisterToken is handled by OppoPushHandler, with 8.
    OppoPushHandler h9 = new OppoPushHandler(8, this);
    c9.setMessageHandler(h9);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.openNotificationSetting";
    
    BasicMessageChannel c10 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h10 = new OppoPushHandler(10, this);
    c10.setMessageHandler(h10);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.getNotificationStatus";
    
    BasicMessageChannel c11 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h11 = new OppoPushHandler(11, this);
    c11.setMessageHandler(h11);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.enableAppNotificationSwitch";
    
    BasicMessageChannel c12 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h12 = new OppoPushHandler(12, this);
    c12.setMessageHandler(h12);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.disableAppNotificationSwitch";
    
    BasicMessageChannel c13 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h13 = new OppoPushHandler(13, this);
    c13.setMessageHandler(h13);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.getAppNotificationSwitch";
    
    BasicMessageChannel c14 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    OppoPushHandler h14 = new OppoPushHandler(14, this);
    c14.setMessageHandler(h14);

    channelName = "dev.flutter.pigeon.oppo_push.PushInterface.isSupport";

    BasicMessageChannel c15 = new BasicMessageChannel(messenger, FlutterChannelUtil.join(channelName, ""), CodecProvider.getCodec(), null);
    // This is the last of the sixteen request channels, c0 to c15; each new PushInterface method
    // needs its own channel and handler added here.
    PushSetupHandler h15 = new PushSetupHandler(this,1);
    c15.setMessageHandler(h15);
  }

  // Called when the plugin is detached from the engine.
  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Only validates binding; no channel handler is cleared, and context and pushEventListener
    // keep their values.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
  }
}
