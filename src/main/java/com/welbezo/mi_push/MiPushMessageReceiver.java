/*
 * Lets each Xiaomi push callback pass to the superclass first, then writes one debug line through
 * MiPushLog.debug. The line names the callback and shows its argument in brackets.
 */
package com.welbezo.mi_push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public final class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        // A null message shows as empty brackets, and the "%" after the bracket is sent to debug
        // as literal text.
        app.mipush.MiPushLog.debug("onNotificationMessageClicked: [%" + (message == null ? "" : message) + "]");
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context,  message);
        app.mipush.MiPushLog.debug("onNotificationMessageArrived: [%" + (message == null ? "" : message) + "]");
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        app.mipush.MiPushLog.debug("onCommandResult: [%" + (message == null ? "" : message) + "]");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        app.mipush.MiPushLog.debug("onReceiveRegisterResult: [%" + (message == null ? "" : message) + "]");
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        // Concatenating an array logs its type and identity hash, not the permission names, and a
        // null array shows as empty brackets.
        app.mipush.MiPushLog.debug("onRequirePermissions: [%" + (permissions == null ? "" : permissions) + "]");
    }
}
