/*
 * Wraps a task so that any Throwable it throws, Errors included, ends as one error log line under
 * the tag HmsPushThreads and goes no further.
 */
package lb;

import android.util.Log;

/**
 * Runs a task for the HMS push executors; kind 0 logs and swallows what the task throws, so the
 * worker thread survives it.
 */
public final class GuardedTask implements Runnable {
  public final Runnable task;
  public final int kind;

  public GuardedTask(Runnable task, int kind) {
    this.task = task;
    this.kind = kind;
  }

  @Override
  public void run() {
    try {
      task.run();
    } catch (Throwable t) {
      Log.e("HmsPushThreads", "task failed: " + t);
    }
  }
}
