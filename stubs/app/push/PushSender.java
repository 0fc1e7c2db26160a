// Stand-in for the Xiaomi push SDK's channel to the push service.
package app.push;

import android.content.Context;
import android.content.Intent;

import app.bridge2.CommandRequest;
import app.bridge2.MessageType;

import com.xiaomi.push.service.PushService;

public class PushSender {
    public final Context context;

    private PushSender(Context context) {
        this.context = context;
    }

    public static PushSender getInstance(Context context) {
        return new PushSender(context.getApplicationContext());
    }

    public Intent createIntent() {
        return new Intent().setPackage(context.getPackageName());
    }

    public void sendIntent(Intent intent) {
        PushService.handleIntent(context, intent);
    }

    public void sendCommand(CommandRequest request, MessageType type, Object extra) {
        switch (type) {
            case Subscription:
                PushService.command(context, app.bridge2.Command.COMMAND_SUBSCRIBE_TOPIC, request.topic, request.category);
                break;
            case UnSubscription:
                PushService.command(context, app.bridge2.Command.COMMAND_UNSUBSCRIBE_TOPIC, request.topic, request.category);
                break;
            case UnRegistration:
                PushService.unregister(context);
                break;
        }
    }
}
