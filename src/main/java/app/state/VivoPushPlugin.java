/*
 * Connects a Flutter engine to native push operations. On attach, the plugin builds one
 * BasicMessageChannel per PushInterface method name and installs a handler that receives this
 * plugin and an integer selecting the operation. The two log-level methods go to OppoPushHandler
 * and every other method goes to VivoPushHandler. Channel names come from
 * FlutterChannelUtil.channelName with a fixed base and an empty second argument, and each channel
 * gets its codec from CodecProvider.getCodec.
 */
package app.state;

import android.app.Application;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import push.bridge.OppoPushHandler;
import unnamed.FlutterChannelUtil;

public final class VivoPushPlugin implements FlutterPlugin, CodecHolder {
    /**
     * Set on attach and kept afterwards, because detaching does not clear it.
     */
    public FlutterPluginBinding binding;
    public Application application;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // Rejects a null binding with an exception before any state changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        // Stored before any handler is created, so a handler holding this plugin finds it already
        // set.
        this.binding = flutterPluginBinding;
        // The messenger is taken from the binding and cast to BinaryMessenger. Any other type throws here,
        // before any channel is registered.
        BinaryMessenger binaryMessenger = flutterPluginBinding.binaryMessenger;
        // A null messenger stops here, before any channel exists.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        // setLogLevel uses 19 and getLogLevel uses 18 with OppoPushHandler, which takes the index
        // first; VivoPushHandler below takes the plugin first and the index second.
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.setLogLevel", ""), CodecProvider.getCodec(), null).setMessageHandler(new OppoPushHandler(19, this));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.getLogLevel", ""), CodecProvider.getCodec(), null).setMessageHandler(new OppoPushHandler(18, this));
        // VivoPushHandler indexes 2 to 17 run from initialize to deleteAllProfileId in the order
        // written here, and the number is the only argument that distinguishes these handlers.
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.initialize", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 2));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.openPush", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 3));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.closePush", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 4));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.getRegId", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 5));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.deleteRegId", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 6));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.registerToken", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 7));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.unregisterToken", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 8));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.setTopic", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 9));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.deleteTopic", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 10));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.getTopics", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 11));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.isSupport", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 12));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.isPushSupport", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 13));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.isSupportSyncProfileInfo", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 14));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.addProfileId", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 15));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.deleteProfileId", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 16));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.deleteAllProfileId", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 17));
        // Index 0 goes to queryProfileIds and 1 to querySubscribeState, although they are
        // registered last.
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.queryProfileIds", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 0));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.querySubscribeState", ""), CodecProvider.getCodec(), null).setMessageHandler(new VivoPushHandler(this, 1));
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Only the null check runs; the binding field and the registered handlers are left as they
        // were.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
