package push;

import android.content.Context;

/**
 * Stand-in for the Heytap push SDK's lookup of the system push service. Its package and action
 * are hidden in the SDK, and no such service runs here: both are null.
 */
public final class PushServiceInfo {
    public static String getServicePackage(Context context) {
        return null;
    }

    public static String getServiceAction(Context context) {
        return null;
    }
}
