package handlers;

import android.os.Handler;
import android.os.Looper;

import dispatch.MainThreadPoster;

/** Stand-in for a main-thread poster of a carried library. */
public class EventHandlerHolder implements MainThreadPoster {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
