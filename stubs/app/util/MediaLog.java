// Stand-in for the media player library's logger; hands on to android.util.Log.
package app.util;

import android.util.Log;

public final class MediaLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
