// Stand-in for the Xiaomi push SDK's service client: the push switch and shown notifications.
package push;

import android.content.Context;

import app.bridge2.Command;

import com.xiaomi.push.service.PushService;

public class PushManager {
    private final Context context;

    private PushManager(Context context) {
        this.context = context;
    }

    public static PushManager getInstance(Context context) {
        return new PushManager(context);
    }

    /** flags is kept for the SDK's signature; the stand-in shows one kind of notification. */
    public void clearNotification(int notifyId, int flags) {
        PushService.clearNotification(context, notifyId);
    }

    /** disable true turns push off, false turns it back on. */
    public void setPushEnabled(Object options, boolean disable) {
        PushService.command(context, disable ? Command.COMMAND_DISABLE_PUSH : Command.COMMAND_ENABLE_PUSH, null, null);
    }
}
