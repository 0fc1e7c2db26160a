/*
 * Answers two push-related channel messages for GarveTroPlugin, choosing behaviour by mode. Mode 0
 * initializes the push client with the plugin's application, and any other value asks whether push
 * is supported. The incoming message content is ignored in both cases, and the result goes back
 * through the given Reply.
 */
package app.garvetro;

import android.util.Log;

import kotlin.collections.CollectionsKt;

import com.hihonor.push.sdk.HonorPushClient;

import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel.MessageHandler;

import io.flutter.plugin.common.BasicMessageChannel.Reply;

import results.Results;

import unnamed.FlutterChannelUtil;
import unnamed.ResultCallback2;


public final class PushMessageHandler implements MessageHandler {
  public final int mode;
  public final GarveTroPlugin plugin;

  public PushMessageHandler(GarveTroPlugin plugin, int mode) {
    this.mode = mode;
    this.plugin = plugin;
  }

  @Override
  public final void onMessage(Object message, Reply callback) {
    switch (mode) {
      case 0:
        {
          List list;
          try {
            HonorPushClient.getInstance().init(this.plugin.application, true);
            list = Results.ok(null);
          } catch (Throwable th) {
            // Error reply: exception class, message and details
            list = CollectionsKt.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), FlutterChannelUtil.concatMessage("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))});
          }
          callback.reply(list);
          return;
        }
      default:
        {
          ResultCallback2 resultCallback = new ResultCallback2(callback, 11);
          // Unlike mode 0, nothing here is caught. An exception from the client escapes onMessage,
          // and no reply is sent.
          Boolean supported = HonorPushClient.getInstance().checkSupportGarveTro(this.plugin.application);
          resultCallback.success(new ke.ResultBox(supported));
          return;
        }
    }
  }
}
