package app.state;

import android.app.Application;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import push.bridge.OppoPushHandler;
import unnamed.FlutterChannelUtil;

public final class VivoPushPlugin implements FlutterPlugin, PushApiProvider {
    public FlutterPluginBinding binding;
    public Application application;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        this.binding = flutterPluginBinding;
        // The messenger is taken from the binding and cast to BinaryMessenger. Any other type throws here,
        // before any channel is registered.
        BinaryMessenger binaryMessenger = (BinaryMessenger) flutterPluginBinding.binaryMessenger;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");
        PushServiceHolder.INSTANCE.getClass();
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.setLogLevel", ""), PushServiceHolder.getApi(), null).setMessageHandler(new OppoPushHandler(19, this));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.getLogLevel", ""), PushServiceHolder.getApi(), null).setMessageHandler(new OppoPushHandler(18, this));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.initialize", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 2));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.openPush", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 3));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.closePush", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 4));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.getRegId", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 5));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.deleteRegId", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 6));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.registerToken", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 7));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.unregisterToken", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 8));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.setTopic", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 9));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.deleteTopic", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 10));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.getTopics", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 11));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.isSupport", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 12));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.isPushSupport", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 13));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.isSupportSyncProfileInfo", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 14));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.addProfileId", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 15));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.deleteProfileId", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 16));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.deleteAllProfileId", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 17));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.queryProfileIds", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 0));
        new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.vivo_push.PushInterface.querySubscribeState", ""), PushServiceHolder.getApi(), null).setMessageHandler(new VivoPushHandler(this, 1));
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
