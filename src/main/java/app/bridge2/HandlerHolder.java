/*
 * Each instance starts its own HandlerThread, named after kind (kind 3 gives stats-3), and binds
 * handler to that thread's looper. Work posted through it runs off the main thread.
 */
package app.bridge2;

import android.os.Handler;
import android.os.HandlerThread;

/** A handler on its own background thread, for delayed statistics work. */
public final class HandlerHolder {
    public final int kind;
    public final Handler handler;

    public HandlerHolder(int kind) {
        this.kind = kind;
        HandlerThread thread = new HandlerThread("stats-" + kind);
        // start must come before getLooper, which blocks until the new thread has prepared its
        // looper.
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }
}
