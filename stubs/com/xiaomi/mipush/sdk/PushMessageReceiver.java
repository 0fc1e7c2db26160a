// Stand-in for the Xiaomi push SDK's PushMessageReceiver: takes the push service's broadcasts
// (see com.xiaomi.push.service.PushService) and hands each one to the matching callback.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.push.service.PushService;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /**
     * This stub dispatches at once on the broadcast's thread, and drops unknown types; the Xiaomi
     * SDK queues the intent to its own service and calls back from there.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Object payload = intent.getSerializableExtra(PushService.EXTRA_PAYLOAD);
        switch (intent.getIntExtra(PushService.EXTRA_TYPE, 0)) {
            case PushService.TYPE_COMMAND:
                MiPushCommandMessage command = (MiPushCommandMessage) payload;
                if (PushService.COMMAND_REGISTER.equals(command.command))
                    onReceiveRegisterResult(context, command);
                onCommandResult(context, command);
                break;
            case PushService.TYPE_MESSAGE:
                onReceivePassThroughMessage(context, (MiPushMessage) payload);
                break;
            case PushService.TYPE_ARRIVED:
                onNotificationMessageArrived(context, (MiPushMessage) payload);
                break;
            case PushService.TYPE_CLICKED:
                onNotificationMessageClicked(context, (MiPushMessage) payload);
                break;
            case PushService.TYPE_PERMISSIONS:
                onRequirePermissions(context, (String[]) payload);
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
