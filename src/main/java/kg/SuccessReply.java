/*
 * Each run completes the stored result with a null success; Flutter accepts only one reply per
 * call, so post it once.
 */
package kg;

import io.flutter.plugin.common.MethodChannel;

/**
 * A reply run on the main thread; kind 3 answers the call with success and no value.
 */
public final class SuccessReply implements Runnable {
   public final MethodChannel.Result result;
   public final int kind;

   public SuccessReply(MethodChannel.Result result, int kind) {
      this.result = result;
      this.kind = kind;
   }

   @Override
   public void run() {
      result.success(null);
   }
}
