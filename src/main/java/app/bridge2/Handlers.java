/*
 * Wraps a Handler. main is created when the class loads and is bound to the main looper, so work
 * posted through it runs on the UI thread.
 */
package app.bridge2;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler the log-upload queue posts to. */
public final class Handlers {
    public static final Handlers main = new Handlers(new Handler(Looper.getMainLooper()));

    public final Handler handler;

    public Handlers(Handler handler) {
        this.handler = handler;
    }
}
