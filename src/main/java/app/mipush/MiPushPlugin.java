/*
 * Flutter plugin that bridges Dart calls to the push client. onAttachedToEngine stores the
 * application context and registers a handler on each PushInterface channel, passing this plugin
 * to each one. register, setNotificationType and unsubscribeTopic all read that stored context, so
 * they depend on the plugin being attached first. register sets up shared push state (application
 * context, network receiver, settings, logger) and schedules a DispatchTask with the app id and
 * key. The other two methods build an intent or a command request and hand it to PushSender.
 */
package app.mipush;

import app.bridge2.AppContextHolder;
import app.bridge2.Command;
import app.bridge2.CommandRequest;
import app.bridge2.MessageType;
import app.bridge2.NetworkUtils;
import app.bridge2.ReceiverUtils;
import app.bridge2.SignatureUtils;
import app.bridge2.TaskScheduler;
import app.bridge2.TopicUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.xiaomi.push.service.a2_2;
import com.xiaomi.push.service.k0;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

import push.assemble.ConfigEntry;
import push.assemble.ConfigManager;
import app.push.PushContext;
import app.push.PushSender;
import app.push.PushSettings;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import logging.LoggerRegistry;

import logsupport.LoggerConfig;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import pushconfig.PushConfiguration;

import pushlog.PushLogger;

import tasks.DispatchTask;

import unnamed.FlutterChannelUtil;
import unnamed.ExtractorProvider;
import unnamed.MethodCallHandler;
import unnamed.PushInterface;
import unnamed.StandardCodec;

import kotlin.jvm.internal.Intrinsics;

public final class MiPushPlugin implements FlutterPlugin, PushInterface {

  /**
   * Set only in onAttachedToEngine and never cleared; it stays null until the plugin is attached.
   */
  public Context context;

  /**
   * Order matters here: PushContext.appContext must be set before the network receiver,
   * PushSettings and TaskScheduler are obtained, because each of them is fetched through it.
   */
  public final void register(String appId, String appKey) {
    Context context = this.context;
    PushConfiguration configuration = new PushConfiguration(14);
    // Checked here because this.context is still null if register runs before onAttachedToEngine.
    PushContext.checkNotNull(context, "context");
    PushContext.appContext = context.getApplicationContext();
    // getApplicationContext can return null, and in that case the given context itself is kept as
    // the shared application context.
    if (PushContext.appContext == null) {
      PushContext.appContext = context;
    }
    Context appContext = PushContext.appContext;
    AppContextHolder.context = appContext.getApplicationContext();
    // A receiver for CONNECTIVITY_CHANGE broadcasts is registered, and the network state
    // refreshed, only when NetworkStatusReceiver.a() returns false.
    if (!NetworkStatusReceiver.a()) {
      Context receiverContext = PushContext.appContext;
      try {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addCategory("android.intent.category.DEFAULT");
        ReceiverUtils.registerReceiver(receiverContext.getApplicationContext(), new NetworkStatusReceiver(null), filter);
      } catch (Throwable e) {
        PushLogger.warn("dynamic register network status receiver failed:" + e);
      }
      NetworkUtils.updateNetworkState(PushContext.appContext);
    }

    // The settings are looked up through the shared context set above, and the PushConfiguration
    // built at the start replaces whatever configuration they held.
    PushSettings settings = PushSettings.getInstance(PushContext.appContext);
    settings.configuration = configuration;
    k0.g(settings.context).l(67, true);
    // configuration null checks
    settings.configuration.getClass();
    settings.configuration.getClass();
    settings.configuration.getClass();
    settings.configuration.getClass();
    // The task is queued only after the settings hold the new configuration, and it carries the
    // caller's app id and key with a delay argument of 0.
    TaskScheduler.getInstance(appContext).schedule(new DispatchTask(appId, appKey, 12, false), 0);

    LoggerConfig loggerConfig = new LoggerConfig();

    // The logger is registered with the plugin's own stored context, not with the shared
    // application context used above.
    LoggerRegistry.setLogger(this.context, loggerConfig);
  }

  /**
   * Called by the Flutter engine on attach. Every handler registered here keeps a reference to
   * this plugin, so calls that arrive on these channels act on the context stored first.
   */
  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");

    context = flutterPluginBinding.applicationContext;
    BinaryMessenger binaryMessenger = flutterPluginBinding.binaryMessenger;
    Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");

    // Each channel name is built by FlutterChannelUtil from the full
    // dev.flutter.pigeon.mi_push.PushInterface method name, and every channel shares the
    // StandardCodec instance.
    PushInterface.Companion.getClass();
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.setLogLevel", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new ExtractorProvider(1, this));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.getLogLevel", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new ExtractorProvider(0, this));
    // Each MethodCallHandler gets this plugin and an index, and indices 0 to 19 are each used
    // once. setLogLevel and getLogLevel use ExtractorProvider with 1 and 0 instead.
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.registerPush", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 5));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.unregisterPush", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 6));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.enablePush", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 7));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.disablePush", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 8));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.resumePush", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 9));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.pausePush", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 10));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.setAlias", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 11));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.unsetAlias", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 12));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.setUserAccount", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 13));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.unsetUserAccount", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 14));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.subscribe", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 15));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.unsubscribe", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 16));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.setPushTime", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 17));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.getRegId", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 18));
    // The indices do not follow channel order: getAllAlias and getAllTopic take 0 and 1, the
    // notification calls take 2 to 4, and getAllUserAccount takes 19.
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.getAllAlias", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 0));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.getAllTopic", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 1));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.getAllUserAccount", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 19));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.clearNotification", ""), StandardCodec.getInstance(), null)
        .setMessageHandler(new MethodCallHandler(this, 2));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.setLocalNotificationType", ""), StandardCodec.getInstance(),
        null).setMessageHandler(new MethodCallHandler(this, 3));
    new BasicMessageChannel(binaryMessenger, FlutterChannelUtil.channelName("dev.flutter.pigeon.mi_push.PushInterface.clearLocalNotificationType", ""), StandardCodec.getInstance(),
        null).setMessageHandler(new MethodCallHandler(this, 4));
  }

  /**
   * Builds an intent from PushSender with the SET_NOTIFICATION_TYPE action, the package name, the
   * type and a signature, then sends it through the same sender.
   */
  public final void setNotificationType(long notifyType) {
    Context context = this.context;
    // The narrowing cast keeps only the low 32 bits, so 4294967297L becomes 1 and 2147483648L
    // becomes -2147483648.
    int type = (int) notifyType;
    PushSender sender = PushSender.getInstance(context);
    Intent intent = sender.createIntent();
    intent.setAction("com.xiaomi.mipush.SET_NOTIFICATION_TYPE");
    // The package name comes from the sender's context, not from the plugin's.
    Context senderContext = sender.context;
    intent.putExtra("ext_pkg_name", senderContext.getPackageName());
    intent.putExtra("ext_notify_type", type);
    // The signed text is the package name followed by the decimal type; for example, package pkg
    // with type 3 signs pkg3, so the extra and the signature use the same int.
    intent.putExtra("sig", SignatureUtils.sign(senderContext.getPackageName() + type));
    sender.sendIntent(intent);
  }

  /**
   * Sends an unsubscription command for a topic through PushSender. It does nothing when
   * ConfigManager reports the config as not enabled, and it only warns when the topic's stored
   * time is negative.
   */
  public final void unsubscribeTopic(String topic, String category) {
    Context context = this.context;

    if (!ConfigManager.getInstance(context).isEnabled()) {
      return;
    }

    // A negative topic time counts as already unsubscribed, so no command is sent.
    if (PushContext.getTopicTime(context, topic) < 0) {
      PushLogger.warn("Don't cancel subscribe for " + TopicUtils.formatTopic(topic) + " is " +
          "unsubscribed");
      return;
    }

    CommandRequest commandRequest = new CommandRequest();
    // The same id goes on the request and into the debug log below, which links the log line to
    // the command.
    String id = a2_2.c();
    commandRequest.id = id;

    // The config object is cast to ConfigEntry, and the app id is read from it rather than taken
    // from any register argument.
    String appId = ((ConfigEntry) ConfigManager.getInstance(context).config).appId;
    commandRequest.appId = appId;

    commandRequest.topic = topic;

    String pkg = context.getPackageName();
    commandRequest.packageName = pkg;
    commandRequest.category = category;

    PushLogger.debug("cmd:" + Command.COMMAND_UNSUBSCRIBE_TOPIC + ", " + id);
    PushSender sender = PushSender.getInstance(context);

    sender.sendCommand(commandRequest, MessageType.UnSubscription, null);
  }

  /**
   * Only validates the binding; the registered channel handlers and the stored context stay in
   * place.
   */
  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
  }
}
