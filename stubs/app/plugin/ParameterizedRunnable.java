package app.plugin;

import android.app.Application;

/** Stand-in for androidx.core ActivityRecreator's posted steps (kind 3 checks the token, kind 4 unregisters the relay). */
public class ParameterizedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public ParameterizedRunnable(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Only kind 4 acts here; kind 3 checks no token.
        if (kind == 4) {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}
