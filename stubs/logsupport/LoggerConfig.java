// Stand-in for the Xiaomi push SDK's default logger, writing to logcat.
package logsupport;

import android.util.Log;

public class LoggerConfig {
    public void log(String content) {
        Log.d("MiPush", content);
    }
}
