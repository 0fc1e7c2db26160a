/*
 * Stand-in for the Heytap push SDK's data-message service (before Android Q). The push service
 * starts the app's subclass with an intent; this base reads the DataMessage from it and hands it
 * to processMessage.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service implements IDataMessageCallBackService {
  public static final String ACTION = "com.coloros.mcs.action.RECEIVE_MCS_MESSAGE";

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      processMessage(getApplicationContext(), DataMessage.fromIntent(intent));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void processMessage(Context context, DataMessage message) {
  }
}
