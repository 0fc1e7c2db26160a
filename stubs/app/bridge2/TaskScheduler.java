// Stand-in for the Xiaomi push SDK's job scheduler: runs each job on the main looper after its
// delay in seconds.
package app.bridge2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TaskScheduler {
    private static final TaskScheduler instance = new TaskScheduler();

    public static TaskScheduler getInstance(Context context) {
        return instance;
    }

    public void schedule(Runnable task, int delaySeconds) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delaySeconds * 1000L);
    }
}
