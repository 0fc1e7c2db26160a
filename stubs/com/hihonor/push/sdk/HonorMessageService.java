/*
 * Stand-in for the Honor push SDK's message service. The push service starts the app's subclass
 * with an intent carrying either a data message or a new token; this base turns the intent into
 * the matching callback.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
  public static final String ACTION = "com.hihonor.push.action.MESSAGING_EVENT";
  static final String EXTRA_TOKEN = "token";
  static final String EXTRA_MSG_ID = "msg_id";
  static final String EXTRA_DATA = "data";

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION.equals(intent.getAction())) {
      if (intent.hasExtra(EXTRA_TOKEN)) {
        onNewToken(intent.getStringExtra(EXTRA_TOKEN));
      } else {
        onMessageReceived(new HonorPushDataMsg(intent.getLongExtra(EXTRA_MSG_ID, 0L), intent.getStringExtra(EXTRA_DATA)));
      }
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public void onMessageReceived(HonorPushDataMsg msg) {
  }

  public void onNewToken(String token) {
  }
}
