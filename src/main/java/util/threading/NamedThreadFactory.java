package util.threading;

import java.util.concurrent.ThreadFactory;

import util.TaskScheduler;

import unnamed.FlutterChannelUtil;

public final class NamedThreadFactory implements ThreadFactory {
  public int counter;
  public final int priority;

  public NamedThreadFactory(int priority) {
    this.priority = priority;
  }

  // The AppMonitor variant sets its threads' priority from counter.
  public NamedThreadFactory(int priority, int threadPriority) {
    this.priority = priority;
    this.counter = threadPriority;
  }

  // An executor may ask for threads from several submitting threads at once.
  @Override
  public final synchronized Thread newThread(Runnable r) {
    // Mode 0 names threads flutter-worker-0, flutter-worker-1 and so on from this instance's
    // counter.
    switch (priority) {
      case 0:
        Thread thread = new Thread(r);
        thread.setName("flutter-worker-" + counter++);
        return thread;
      default:
        // The number comes from the shared TaskScheduler counter, so numbering is global across
        // factories.
        int andIncrement = TaskScheduler.threadCounter.getAndIncrement();
        Thread thread2 = new Thread(r, FlutterChannelUtil.threadName(andIncrement, "AppMonitor:"));
        thread2.setPriority(counter);
        return thread2;
    }
  }
}
