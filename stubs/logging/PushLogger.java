package logging;

import android.util.Log;

/**
 * Stand-in for the Heytap push SDK's log, handed on to android.util.Log.
 */
public final class PushLogger {
    static final String TAG = "mcssdk";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
