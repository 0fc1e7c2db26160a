/*
 * Answers Pigeon calls on a basic message channel, with the handler's kind choosing the call.
 * Kinds 7 and 8 set and read DeepEquality's static log level without touching the SDK. Kinds 9 to
 * 13 call the HonorPushClient singleton and leave the answer to the callback object they pass in,
 * which finishes through the ResultCallback2 built around the reply.
 */
package handlers;

import app.bridge2.DispatchAdapter;
import app.bridge2.PluginBridge;
import app.convert.PluginHandler;
import app.garvetro.DeepEquality;
import app.garvetro.GarveTroPlugin;
import app.garvetro.LogLevel;

import com.hihonor.push.sdk.HonorPushClient;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;

import ke.ResultBox;

import unnamed.ResultCallback2;

/**
 * The honor_push PushInterface handlers that GarveTroPlugin registers as kinds 7 to 13. The SDK
 * answers through the plugin's own callbacks: PluginHandler for the token, PluginBridge for the
 * notification-centre status, DispatchAdapter for the calls that only succeed or fail.
 */
public final class NumberedHandler implements BasicMessageChannel.MessageHandler {
  public final int kind;
  public final GarveTroPlugin plugin;

  public NumberedHandler(int kind, GarveTroPlugin plugin) {
    this.kind = kind;
    this.plugin = plugin;
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    ResultCallback2 callback = new ResultCallback2(reply, this.kind);
    if (this.kind == 7) {
      DeepEquality.logLevel = (LogLevel) ((List) message).get(0);
      // A one-element list holding null is Pigeon's success reply for a call without a value.
      reply.reply(Collections.singletonList(null));
      return;
    }
    if (this.kind == 8) {
      callback.invoke(new ResultBox(DeepEquality.logLevel));
      return;
    }
    HonorPushClient client = HonorPushClient.getInstance();
    // As Pigeon does, a throwing call answers with the error list instead of leaving Dart waiting.
    try {
      switch (this.kind) {
        case 9:
          client.getPushToken(new PluginHandler(this.kind, callback));
          break;
        case 10:
          client.deletePushToken(new DispatchAdapter(this.kind, callback));
          break;
        case 11:
          client.getNotificationCenterStatus(new PluginBridge(callback));
          break;
        case 12:
          client.turnOnNotificationCenter(new DispatchAdapter(this.kind, callback));
          break;
        // Any kind other than 9 to 12 lands here, so kind 13 and any unexpected kind both turn the
        // notification centre off.
        default:
          client.turnOffNotificationCenter(new DispatchAdapter(this.kind, callback));
          break;
      }
    } catch (Throwable th) {
      callback.invoke(ResultBox.failure(th));
    }
  }
}
