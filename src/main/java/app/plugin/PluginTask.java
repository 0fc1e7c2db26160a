/*
 * Runnable that does one of three jobs chosen by type; target, data, extra and callback hold
 * job-specific objects that are cast when used. Type 0 sends a JSON string built from data over
 * the host's message channel. Type 1 closes and deletes an sqflite database under
 * DatabaseManager.lock, then completes a Flutter result with null. Any other type handles a push
 * data message. A revoke command cancels the notification and reports a statistic event, and any
 * other command goes to the callback service.
 */
package app.plugin;

import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.statis.StatisticUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.channel.PluginHandler;
import database.DatabaseHandle;
import database.DatabaseManager;
import database.LogLevels;
import logging.PushLogger;
import io.flutter.plugin.common.MethodChannel;

public final class PluginTask implements Runnable {
   public final int type;
   public final Object target;
   public final Object data;
   public final Object extra;
   public final Object callback;

   /**
    * The objects passed must match what the chosen type casts them to, or run throws
    * ClassCastException.
    */
   public PluginTask(Object target, Object data, Object extra, Object callback, int type) {
      this.type = type;
      this.target = target;
      this.data = data;
      this.extra = extra;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         // Places data as the value of param1; for example, x becomes {"param1": "x"}.
         String json = String.format("{\"param1\": \"%s\"}", new Object[]{this.data});
         ((InvokeHost)this.target).channel.send(json, new PluginHandler(this));
         break;
      case 1:
         // The manager lock keeps the close and the file delete together, against other database
         // work that uses the same lock.
         synchronized(DatabaseManager.lock) {
            DatabaseHandle database = (DatabaseHandle)this.data;
            // A null handle means there is nothing to close, but the file at extra is still
            // deleted.
            if(database != null) {
               DatabaseManager.closeDatabase((DatabaseManager)this.target, database);
            }

            try {
               if(LogLevels.isVerbose(DatabaseManager.logLevel)) {
                  Log.d("Sqflite", "delete database " + (String)this.extra);
               }

               String path = (String)this.extra;
               SQLiteDatabase.deleteDatabase(new File(path));
            } catch (Exception e) {
               Log.e("Sqflite", "error " + e + " while closing database " + DatabaseManager.databaseId);
            }
         }

         ((MethodChannel.Result)this.callback).success(null);
         break;
      default:
         Context context = (Context)this.extra;
         DataMessage message = (DataMessage)this.data;
         // Command 1 is handled as a revoke. The shown notification is cancelled by its notify id,
         // and the message is reported as a statistic event keyed by its event id.
         if(message.getMsgCommand() == 1) {
            if(context == null) {
               PushLogger.debug("context is null");
            } else {
               PushLogger.debug("Receive revokeMessage  extra : " + message.getStatisticsExtra() + "notifyId :" + message.getNotifyID() + "messageId : " + message.getTaskID());
               NotificationManager manager = (NotificationManager)context.getSystemService("notification");
               manager.cancel(message.getNotifyID());
               HashMap events = new HashMap();
               ArrayList messages = new ArrayList();
               messages.add(message);
               events.put(message.getEventId(), messages);
               StatisticUtils.statisticEvent(context, events);
            }
         } else {
            ((IDataMessageCallBackService)this.callback).processMessage(context, message);
         }
         break;
      }

   }
}
