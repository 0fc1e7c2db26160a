/*
 * Runs submitted tasks in order on at most one thread, each wrapped in a GuardedTask; a rejected
 * submission is logged, not thrown.
 */
package push.executor;

import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import lb.GuardedTask;
import lb.HmsPushThreadFactory;

public abstract class SequentialExecutor {
  // A single worker thread, so submitted tasks run one after another.
  public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new HmsPushThreadFactory(), new ThreadPoolExecutor.AbortPolicy());

  public static void submit(Runnable task) {
    try {
      // Because the queue is unbounded, rejection only follows shutdown.
      executor.execute(new GuardedTask(task, 0));
    } catch (Exception ex) {
      Log.e("HmsPushThreads", "submit seq io task failed, Exception:" + ex);
    }
  }
}
