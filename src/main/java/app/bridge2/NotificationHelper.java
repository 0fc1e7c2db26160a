/*
 * Answers with a status code. Any other package gets 0 without a system call. For this app's own
 * package, the NotificationManager decides between 2 and 3. The boolean argument is not used.
 */
package app.bridge2;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The push SDK's package-wide notification state: 2 allowed, 3 blocked, 0 unknown (another
 * package, whose state this app cannot read).
 */
public final class NotificationHelper {

    private NotificationHelper() {
    }

    public static int getNotificationState(Context context, String packageName, boolean unused) {
        if (!packageName.equals(context.getPackageName())) {
            return 0;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // A null manager counts as blocked and returns 3.
        return manager != null && manager.areNotificationsEnabled() ? 2 : 3;
    }
}
