// Stand-in for the image library's log writer; hands on to android.util.Log.
package app.log;

import android.util.Log;

public final class LogWriter {
    public static void write(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
