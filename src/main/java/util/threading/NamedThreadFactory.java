package util.threading;

import java.util.concurrent.ThreadFactory;

import util.TaskScheduler;

import unnamed.FlutterChannelUtil;

public final class NamedThreadFactory implements ThreadFactory {
  public int counter;
  public final int mode;

  public NamedThreadFactory(int mode) {
    this.mode = mode;
  }

  // The AppMonitor variant sets its threads' priority from counter.
  public NamedThreadFactory(int mode, int threadPriority) {
    this.mode = mode;
    this.counter = threadPriority;
  }

  // An executor may ask for threads from several submitting threads at once.
  @Override
  public final synchronized Thread newThread(Runnable runnable) {
    // Mode 0 names threads flutter-worker-0, flutter-worker-1 and so on from this instance's
    // counter.
    switch (mode) {
      case 0:
        Thread thread = new Thread(runnable);
        thread.setName("flutter-worker-" + counter++);
        return thread;
      default:
        // The number comes from the shared TaskScheduler counter, so numbering is global across
        // factories.
        int threadNumber = TaskScheduler.threadCounter.getAndIncrement();
        Thread thread2 = new Thread(runnable, FlutterChannelUtil.threadName(threadNumber, "AppMonitor:"));
        thread2.setPriority(counter);
        return thread2;
    }
  }
}
