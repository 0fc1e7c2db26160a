// Stand-in for the Xiaomi push SDK's client calls; each request goes to the in-process push
// service stand-in (com.xiaomi.push.service.PushService), which keeps the state and answers.
package push;

import android.content.Context;
import android.content.Intent;

import app.bridge2.Command;
import app.bridge2.CommandRequest;
import app.bridge2.MessageType;
import app.bridge2.SignatureUtils;
import app.push.PushSender;

import com.xiaomi.push.service.PushService;
import com.xiaomi.push.service.a2_2;

import java.util.List;
import java.util.Locale;

import push.assemble.ConfigEntry;
import push.assemble.ConfigManager;

public class PushClient {
    public static Context appContext;

    public static void checkNotNull(Object value, String name) {
        if (value == null)
            throw new IllegalArgumentException("param " + name + " is not nullable");
    }

    /** When the topic was subscribed, or -1 while it is not. */
    public static long getTopicTime(Context context, String topic) {
        return PushService.setTime(context, "topic_" + topic);
    }

    public static List<String> getAliases(Context context) {
        return PushService.names(context, "alias_");
    }

    public static List<String> getTopics(Context context) {
        return PushService.names(context, "topic_");
    }

    public static List<String> getAccounts(Context context) {
        return PushService.names(context, "account_");
    }

    public static void clearNotificationType(Context context) {
        PushSender sender = PushSender.getInstance(context);
        Intent intent = sender.createIntent();
        intent.setAction(PushService.ACTION_CLEAR_NOTIFICATION_TYPE);
        intent.putExtra("ext_pkg_name", context.getPackageName());
        intent.putExtra("sig", SignatureUtils.sign(context.getPackageName()));
        sender.sendIntent(intent);
    }

    public static void unregisterPush(Context context) {
        // Sends an empty request; the SDK fills the unregistration with the app id, regId and
        // package.
        PushSender.getInstance(context).sendCommand(new CommandRequest(), MessageType.UnRegistration, null);
    }

    public static void setAcceptTime(Context context, int startHour, int startMinute, int endHour, int endMinute, String category) {
        if (startHour < 0 || startHour > 23 || startMinute < 0 || startMinute > 59
                || endHour < 0 || endHour > 23 || endMinute < 0 || endMinute > 59)
            throw new IllegalArgumentException("the input parameter is not valid.");
        sendCommand(context, Command.COMMAND_SET_ACCEPT_TIME,
                String.format(Locale.ROOT, "%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute), category);
    }

    public static void sendCommand(Context context, String command, String value, String category) {
        PushService.command(context, command, value, category);
    }

    /**
     * Sends at once with no check of the topic or of a registration, which the SDK makes before
     * sending.
     */
    public static void subscribeTopic(Context context, String topic, String category) {
        CommandRequest request = new CommandRequest();
        request.id = a2_2.c();
        request.appId = ((ConfigEntry) ConfigManager.getInstance(context).config).appId;
        request.topic = topic;
        request.packageName = context.getPackageName();
        request.category = category;
        PushSender.getInstance(context).sendCommand(request, MessageType.Subscription, null);
    }
}
