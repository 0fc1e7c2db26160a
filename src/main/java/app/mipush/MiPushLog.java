/*
 * Writes debug messages to the Android log under the tag MiPushPlugin, filtered by the shared,
 * writable level field.
 */
package app.mipush;

import android.util.Log;

import unnamed.LogLevel;

public abstract class MiPushLog {

    public static final void debug(String message) {
        if (level.priority > 1)
            return;

        String text;
        // A null message is logged as the text null instead of being skipped.
        if (message == null || (text = message.toString()) == null)
            text = "null";

        Log.d("MiPushPlugin", text);
    }

    public static LogLevel level = LogLevel.DEBUG;
}
