/*
 * Stand-in for the Heytap push SDK's manager. It plays the device's push service: the regId, the
 * push status (paused or running), the push time and the app's notification switch are kept in
 * SharedPreferences and reported back through the callbacks that register and the switch calls
 * hand in, as the push service reports them. Callbacks run on the caller's thread.
 */
package com.heytap.msp.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.heytap.msp.push.service.DataMessageCallbackService;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class HeytapPushManager {
  public static final int ERROR_INVALID_APP_KEY = -2;
  private static final String KEY_REG_ID = "reg_id";
  private static final String KEY_PUSH_STATUS = "push_status";
  private static final String KEY_PUSH_TIME = "push_time";
  private static final String KEY_APP_SWITCH = "app_notification_switch";

  private static Context context;
  private static ICallBackResultService callback;

  /**
   * The debug flag is ignored here; in the Heytap SDK it turns on the SDK's own logging.
   */
  public static void init(Context context, boolean debug) {
    HeytapPushManager.context = context.getApplicationContext();
  }

  public static boolean isSupportPush(Context context) {
    String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    return maker.equals("oppo") || maker.equals("oneplus") || maker.equals("realme");
  }

  public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    init(context, false);
    HeytapPushManager.callback = callback;
    String packageName = context.getPackageName();
    if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
      callback.onError(ERROR_INVALID_APP_KEY, "appKey or appSecret is empty", packageName, "");
      return;
    }
    // The regId is a random UUID made once on the device and reused until unRegister; in the
    // Heytap SDK the push server issues it.
    String regId = prefs().getString(KEY_REG_ID, null);
    if (regId == null) {
      regId = UUID.randomUUID().toString().replace("-", "");
      prefs().edit().putString(KEY_REG_ID, regId).apply();
    }
    callback.onRegister(0, regId, packageName, "");
  }

  public static void unRegister() {
    prefs().edit().remove(KEY_REG_ID).apply();
    if (callback != null) {
      callback.onUnRegister(0, context.getPackageName(), "");
    }
  }

  public static String getRegisterID() {
    return prefs().getString(KEY_REG_ID, null);
  }

  public static void pausePush() {
    prefs().edit().putInt(KEY_PUSH_STATUS, 1).apply();
    getPushStatus();
  }

  public static void resumePush() {
    prefs().edit().putInt(KEY_PUSH_STATUS, 0).apply();
    getPushStatus();
  }

  public static void getPushStatus() {
    int status = prefs().getInt(KEY_PUSH_STATUS, 0);
    if (callback != null) {
      callback.onGetPushStatus(0, status);
    }
  }

  public static void setPushTime(List<Integer> weekDays, int startHour, int startMinute, int endHour, int endMinute) {
    if (startHour < 0 || startHour > 23 || endHour < 0 || endHour > 23 || startMinute < 0 || startMinute > 59
        || endMinute < 0 || endMinute > 59) {
      throw new IllegalArgumentException("push time out of range");
    }
    String pushTime = String.format(Locale.ROOT, "%s %02d:%02d-%02d:%02d", weekDays, startHour, startMinute, endHour, endMinute);
    prefs().edit().putString(KEY_PUSH_TIME, pushTime).apply();
    if (callback != null) {
      callback.onSetPushTime(0, pushTime);
    }
  }

  public static void getNotificationStatus() {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (callback != null) {
      callback.onGetNotificationStatus(0, manager.areNotificationsEnabled() ? 0 : 1);
    }
  }

  public static void openNotificationSettings() {
    context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  public static void enableAppNotificationSwitch(ISetAppNotificationCallBackService callback) {
    prefs().edit().putInt(KEY_APP_SWITCH, 1).apply();
    callback.onSetAppNotificationSwitch(0);
  }

  public static void disableAppNotificationSwitch(ISetAppNotificationCallBackService callback) {
    prefs().edit().putInt(KEY_APP_SWITCH, 0).apply();
    callback.onSetAppNotificationSwitch(0);
  }

  public static void getAppNotificationSwitch(IGetAppNotificationCallBackService callback) {
    callback.onGetAppNotificationSwitch(0, prefs().getInt(KEY_APP_SWITCH, 1));
  }

  /**
   * The console plays the push server with this: a data message {"taskID": "...", "content": "...",
   * "msgCommand": n, ...} goes to the app's data-message service for this Android version.
   */
  public static void play(Context app, String json) throws org.json.JSONException {
    org.json.JSONObject message = new org.json.JSONObject(json);
    Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? DataMessageCallbackService.ACTION
        : CompatibleDataMessageCallbackService.ACTION).setPackage(app.getPackageName());
    for (java.util.Iterator<String> keys = message.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Object value = message.get(key);
      if (value instanceof Integer) {
        intent.putExtra(key, (Integer) value);
      } else {
        intent.putExtra(key, String.valueOf(value));
      }
    }
    app.startService(intent);
  }

  private static SharedPreferences prefs() {
    if (context == null) {
      throw new IllegalStateException("HeytapPushManager.init has not been called");
    }
    return context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
  }
}
