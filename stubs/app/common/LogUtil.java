// Stand-in for the media player library's logger; hands on to android.util.Log.
package app.common;

import android.util.Log;

public final class LogUtil {
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
