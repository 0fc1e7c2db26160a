/*
 * Stand-in for the Honor push SDK client. It plays the device's push service: the token and the
 * notification-centre switch are kept in SharedPreferences and answered from there, and a new
 * token goes to the app's HonorMessageService through an intent, as the push service sends it.
 * Callbacks run on the caller's thread.
 */
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public final class HonorPushClient {
  public static final int ERROR_NOT_INITIALIZED = 8001;
  private static final HonorPushClient INSTANCE = new HonorPushClient();
  private static final String KEY_TOKEN = "token";
  private static final String KEY_NOTIFICATION_CENTER = "notification_center";

  private Context context;

  public static HonorPushClient getInstance() {
    return INSTANCE;
  }

  public void init(Context context, boolean autoInit) {
    this.context = context.getApplicationContext();
    if (autoInit && prefs().getString(KEY_TOKEN, null) == null) {
      newToken();
    }
  }

  /** Push runs only on the maker's own devices. */
  public Boolean checkSupportGarveTro(Context context) {
    return "honor".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
  }

  public void getPushToken(HonorPushCallback<String> callback) {
    if (context == null) {
      callback.onFailure(ERROR_NOT_INITIALIZED, "push client not initialized");
      return;
    }
    String token = prefs().getString(KEY_TOKEN, null);
    callback.onSuccess(token != null ? token : newToken());
  }

  public void deletePushToken(HonorPushCallback<Void> callback) {
    if (context == null) {
      callback.onFailure(ERROR_NOT_INITIALIZED, "push client not initialized");
      return;
    }
    prefs().edit().remove(KEY_TOKEN).apply();
    callback.onSuccess(null);
  }

  public void getNotificationCenterStatus(HonorPushCallback<Boolean> callback) {
    if (context == null) {
      callback.onFailure(ERROR_NOT_INITIALIZED, "push client not initialized");
      return;
    }
    callback.onSuccess(prefs().getBoolean(KEY_NOTIFICATION_CENTER, true));
  }

  public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
    setNotificationCenter(true, callback);
  }

  public void turnOffNotificationCenter(HonorPushCallback<Void> callback) {
    setNotificationCenter(false, callback);
  }

  private void setNotificationCenter(boolean on, HonorPushCallback<Void> callback) {
    if (context == null) {
      callback.onFailure(ERROR_NOT_INITIALIZED, "push client not initialized");
      return;
    }
    prefs().edit().putBoolean(KEY_NOTIFICATION_CENTER, on).apply();
    callback.onSuccess(null);
  }

  /**
   * The console plays the push server with this: a data message {"msgId": n, "data": "..."} goes to
   * the app's HonorMessageService as the push service sends it.
   */
  public static void play(Context app, String json) throws org.json.JSONException {
    org.json.JSONObject message = new org.json.JSONObject(json);
    app.startService(new Intent(HonorMessageService.ACTION).setPackage(app.getPackageName())
        .putExtra(HonorMessageService.EXTRA_MSG_ID, message.optLong("msgId"))
        .putExtra(HonorMessageService.EXTRA_DATA, message.optString("data")));
  }

  private String newToken() {
    String token = UUID.randomUUID().toString().replace("-", "");
    prefs().edit().putString(KEY_TOKEN, token).apply();
    context.startService(new Intent(HonorMessageService.ACTION).setPackage(context.getPackageName())
        .putExtra(HonorMessageService.EXTRA_TOKEN, token));
    return token;
  }

  private SharedPreferences prefs() {
    return context.getSharedPreferences("honor_push", Context.MODE_PRIVATE);
  }
}
