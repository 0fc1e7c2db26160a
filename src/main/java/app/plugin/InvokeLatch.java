/*
 * A one-shot slot that pairs a one-element boolean array with a single-count latch, so each
 * instance serves exactly one reply.
 */
package app.plugin;

import java.util.concurrent.CountDownLatch;

/**
 * Where a boolean "FlutterInvoke" reply lands: the result is stored first, then the waiting
 * thread is released.
 */
public final class InvokeLatch {
  public final boolean[] result = new boolean[1];
  public final CountDownLatch latch = new CountDownLatch(1);
}
