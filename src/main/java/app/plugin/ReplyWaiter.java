/*
 * A one-shot holder: once the latch is counted down it cannot block again, so each call needs a
 * new instance.
 */
package app.plugin;

import java.util.concurrent.CountDownLatch;

/**
 * Where the "FlutterInvoke" reply lands: the reply is stored first, then the waiting thread is
 * released.
 */
public final class ReplyWaiter {
  public final String[] replies = new String[1];
  public final CountDownLatch latch = new CountDownLatch(1);
}
