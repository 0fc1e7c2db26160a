package common;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for media3 HandlerWrapper. */
public class HandlerWrapper {
    /**
     * Fixed to the main looper; media3 wraps any handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
