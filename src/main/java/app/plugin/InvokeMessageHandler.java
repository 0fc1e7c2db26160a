/*
 * Handles messages on a Flutter BasicMessageChannel. Each incoming message is cast to String,
 * logged together with its reply object, and answered with a null reply so the sender's callback
 * completes. The type given at construction picks a switch case, and every case does the same
 * work.
 */
package app.plugin;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel.Reply;
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler;

public final class InvokeMessageHandler implements MessageHandler {
   public final int type;
   public final InvokeHost owner;

   public InvokeMessageHandler(InvokeHost owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   /**
    * A non-String message throws ClassCastException before the reply is sent.
    */
   @Override
   public final void onMessage(Object message, Reply reply) {
      switch(this.type) {
      case 0:
         String firstMessage = (String)message;
         Log.w("FlutterInvoke", "[D->F] setMessageHandler, message: " + firstMessage + ", reply: " + reply);
         reply.reply(null);
         break;
      case 1:
         String secondMessage = (String)message;
         Log.w("FlutterInvoke", "[D->F] setMessageHandler, message: " + secondMessage + ", reply: " + reply);
         reply.reply(null);
         break;
      default:
         String otherMessage = (String)message;
         Log.w("FlutterInvoke", "[D->F] setMessageHandler, message: " + otherMessage + ", reply: " + reply);
         reply.reply(null);
      }

   }
}
