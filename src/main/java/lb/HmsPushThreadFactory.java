/*
 * Numbers start at 1, and the AtomicInteger keeps them unique when threads are created
 * concurrently, so the third thread is HmsPushThreads-3.
 */
package lb;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the HMS push worker threads "HmsPushThreads-<n>".
 */
public final class HmsPushThreadFactory implements ThreadFactory {
  private final AtomicInteger count = new AtomicInteger();

  @Override
  public Thread newThread(Runnable r) {
    return new Thread(r, "HmsPushThreads-" + count.incrementAndGet());
  }
}
