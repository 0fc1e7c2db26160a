// Stand-in for the image library's logger; hands on to android.util.Log.
package app.log;

import android.util.Log;

public final class PoolLog {
    public static void warn(String tag, String format, Object arg) {
        Log.w(tag, String.format(format, arg));
    }
}
