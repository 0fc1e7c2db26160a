// Stand-in for the Xiaomi push service and its server, run in the app's process. Registration
// yields a regId kept on the device; alias, account, topics, accept time, the push switch and the
// notification type are kept in SharedPreferences; each command's result, and each message that
// deliver() is handed, reach the app's PushMessageReceiver through a broadcast.
package com.xiaomi.push.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import app.bridge2.Command;
import app.bridge2.SignatureUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import push.assemble.ConfigEntry;
import push.assemble.ConfigManager;

public final class PushService {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_SET_NOTIFICATION_TYPE = "com.xiaomi.mipush.SET_NOTIFICATION_TYPE";
    public static final String ACTION_CLEAR_NOTIFICATION_TYPE = "com.xiaomi.mipush.CLEAR_NOTIFICATION_TYPE";
    public static final String EXTRA_TYPE = "mipush_type";
    public static final String EXTRA_PAYLOAD = "mipush_payload";
    public static final int TYPE_COMMAND = 1;
    public static final int TYPE_MESSAGE = 2;
    public static final int TYPE_ARRIVED = 3;
    public static final int TYPE_CLICKED = 4;
    public static final int TYPE_PERMISSIONS = 5;
    public static final String COMMAND_REGISTER = Command.COMMAND_REGISTER;
    public static final long ERROR_NOT_REGISTERED = 70000001L;
    public static final long ERROR_BAD_SIGNATURE = 70000002L;

    static SharedPreferences state(Context context) {
        return context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }

    /** Gives the app a regId, or hands back the kept one unless force is set or the app changed. */
    public static void register(Context context, String appId, String appKey, boolean force) {
        ConfigManager manager = ConfigManager.getInstance(context);
        ConfigEntry entry = (ConfigEntry) manager.config;
        if (force || !manager.isEnabled() || !appId.equals(entry.appId) || !appKey.equals(entry.appKey))
            manager.save(appId, appKey, UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString());
        if (Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            broadcast(context, ACTION_RECEIVE_MESSAGE, TYPE_PERMISSIONS, new String[] {Manifest.permission.POST_NOTIFICATIONS});
        // Registration always reports code 0 here, where the SDK can report failures from the
        // server.
        result(context, Command.COMMAND_REGISTER, 0, null, entry.regId, null);
    }

    /** Forgets the regId and everything kept for it. */
    public static void unregister(Context context) {
        ConfigManager.getInstance(context).save(null, null, null, null);
        state(context).edit().clear().apply();
        result(context, Command.COMMAND_UNREGISTER, 0, null, null, null);
    }

    /**
     * Runs one command against the kept state: set/unset alias, account or topic ("alias_",
     * "account_", "topic_" keys holding the time it was set), accept time, push switch.
     */
    public static void command(Context context, String command, String value, String category) {
        if (!ConfigManager.getInstance(context).isEnabled()) {
            result(context, command, ERROR_NOT_REGISTERED, "not registered", value, category);
            return;
        }
        SharedPreferences.Editor edit = state(context).edit();
        switch (command) {
            case Command.COMMAND_SET_ALIAS: edit.putLong("alias_" + value, System.currentTimeMillis()); break;
            case Command.COMMAND_UNSET_ALIAS: edit.remove("alias_" + value); break;
            case Command.COMMAND_SET_ACCOUNT: edit.putLong("account_" + value, System.currentTimeMillis()); break;
            case Command.COMMAND_UNSET_ACCOUNT: edit.remove("account_" + value); break;
            case Command.COMMAND_SUBSCRIBE_TOPIC: edit.putLong("topic_" + value, System.currentTimeMillis()); break;
            case Command.COMMAND_UNSUBSCRIBE_TOPIC: edit.remove("topic_" + value); break;
            case Command.COMMAND_SET_ACCEPT_TIME: edit.putString("accept_time", value); break;
            case Command.COMMAND_ENABLE_PUSH: edit.putBoolean("disabled", false); break;
            case Command.COMMAND_DISABLE_PUSH: edit.putBoolean("disabled", true); break;
            default: throw new IllegalArgumentException("unknown command " + command);
        }
        edit.commit();
        result(context, command, 0, null, value, category);
    }

    /** The names kept under one prefix ("alias_", "account_" or "topic_"). */
    public static List<String> names(Context context, String prefix) {
        List<String> names = new ArrayList<>();
        for (String key : state(context).getAll().keySet())
            if (key.startsWith(prefix))
                names.add(key.substring(prefix.length()));
        Collections.sort(names);
        return names;
    }

    public static long setTime(Context context, String key) {
        return state(context).getLong(key, -1);
    }

    /** Takes the signed SET/CLEAR_NOTIFICATION_TYPE intents that PushSender hands on. */
    public static void handleIntent(Context context, Intent intent) {
        String pkg = intent.getStringExtra("ext_pkg_name");
        int type = ACTION_SET_NOTIFICATION_TYPE.equals(intent.getAction()) ? intent.getIntExtra("ext_notify_type", 0) : -1;
        String signed = type == -1 ? pkg : pkg + type;
        if (!SignatureUtils.sign(signed).equals(intent.getStringExtra("sig"))) {
            result(context, Command.COMMAND_SET_NOTIFY_TYPE, ERROR_BAD_SIGNATURE, "bad signature", String.valueOf(type), null);
            return;
        }
        state(context).edit().putInt("notify_type", type).commit();
        result(context, Command.COMMAND_SET_NOTIFY_TYPE, 0, null, String.valueOf(type), null);
    }

    /** Cancels one shown push notification, or all of them for -1. */
    public static void clearNotification(Context context, int notifyId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifyId == -1)
            nm.cancelAll();
        else
            nm.cancel(notifyId);
    }

    /**
     * Plays the server sending one message: it reaches the app only while registered, switched on,
     * inside the accept time and addressed to a kept alias, account or topic (or to no one in
     * particular). Returns whether it was delivered.
     */
    public static boolean deliver(Context context, MiPushMessage message) {
        SharedPreferences state = state(context);
        if (!ConfigManager.getInstance(context).isEnabled() || state.getBoolean("disabled", false)
                || !inAcceptTime(state.getString("accept_time", null))
                || (message.alias != null && !state.contains("alias_" + message.alias))
                || (message.userAccount != null && !state.contains("account_" + message.userAccount))
                || (message.topic != null && !state.contains("topic_" + message.topic)))
            return false;
        if (message.passThrough == 1) {
            broadcast(context, ACTION_RECEIVE_MESSAGE, TYPE_MESSAGE, message);
            return true;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("mipush", "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "mipush");
        } else {
            builder = new Notification.Builder(context);
        }
        int notifyType = state.getInt("notify_type", -1);
        if (notifyType != -1)
            builder.setDefaults(notifyType);
        Intent click = receiverIntent(context, ACTION_RECEIVE_MESSAGE, TYPE_CLICKED, message);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(message.title)
                .setContentText(message.description).setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, message.notifyId, click,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        nm.notify(message.notifyId, builder.build());
        broadcast(context, ACTION_MESSAGE_ARRIVED, TYPE_ARRIVED, message);
        return true;
    }

    /**
     * The console's way to play the server: {"title", "description", "content", "alias" | "topic" |
     * "userAccount", "passThrough": 0 or 1, "notifyId"} sends one message; {"click": notifyId} taps
     * the notification shown under that id.
     */
    public static void play(Context context, String json) throws JSONException, PendingIntent.CanceledException {
        JSONObject o = new JSONObject(json);
        if (o.has("click")) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            for (StatusBarNotification shown : nm.getActiveNotifications())
                if (shown.getId() == o.getInt("click"))
                    shown.getNotification().contentIntent.send();
            return;
        }
        MiPushMessage message = new MiPushMessage();
        message.messageId = o.optString("messageId", a2_2.c());
        message.title = o.optString("title", null);
        message.description = o.optString("description", null);
        message.content = o.optString("content", null);
        message.alias = o.optString("alias", null);
        message.topic = o.optString("topic", null);
        message.userAccount = o.optString("userAccount", null);
        message.passThrough = o.optInt("passThrough", 0);
        message.notifyId = o.optInt("notifyId", 0);
        Log.i("MiPush", (deliver(context, message) ? "delivered " : "not delivered ") + message.messageId);
    }

    /** window is "startHour:startMinute-endHour:endMinute"; an equal start and end accepts nothing. */
    static boolean inAcceptTime(String window) {
        if (window == null)
            return true;
        String[] parts = window.split("[:-]");
        int start = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        int end = Integer.parseInt(parts[2]) * 60 + Integer.parseInt(parts[3]);
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        if (start == end)
            return false;
        return start < end ? minute >= start && minute <= end : minute >= start || minute <= end;
    }

    private static void result(Context context, String command, long code, String reason, String argument, String category) {
        List<String> arguments = argument == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(argument));
        broadcast(context, ACTION_RECEIVE_MESSAGE, TYPE_COMMAND, new MiPushCommandMessage(command, code, reason, arguments, category));
    }

    private static Intent receiverIntent(Context context, String action, int type, Serializable payload) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_PAYLOAD, payload);
    }

    private static void broadcast(Context context, String action, int type, Serializable payload) {
        context.sendBroadcast(receiverIntent(context, action, type, payload));
    }
}
