// Stand-in for Flutter's DartExecutor and DartMessenger: the engine's BinaryMessenger, here carrying
// each message in process. Dart's side is whoever sets `dart` (the console, a test); with none set,
// what the platform sends gets the null reply Flutter gives when nothing listens.
package io.flutter.embedding.engine.dart;

import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DartExecutor implements BinaryMessenger {
  /** Dart's end: receives what the platform sends on any channel. */
  public interface DartReceiver {
    void onMessage(String channel, ByteBuffer message, BinaryReply reply);
  }

  /** Channel name -> its MessageCodec or MethodCodec, as each channel object was built. */
  public final Map<String, Object> channelCodecs = new ConcurrentHashMap<>();
  public volatile DartReceiver dart;
  private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();

  /**
   * Flutter's DartExecutor keeps no such record; BasicMessageChannel and EventChannel register
   * their codec here when built, and other messengers are ignored.
   */
  public static void recordCodec(BinaryMessenger messenger, String channel, Object codec) {
    if (messenger instanceof DartExecutor) {
      ((DartExecutor) messenger).channelCodecs.put(channel, codec);
    }
  }

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) {
      handlers.remove(channel);
    } else {
      handlers.put(channel, handler);
    }
  }

  @Override
  public void send(String channel, ByteBuffer message) {
    send(channel, message, null);
  }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    DartReceiver receiver = dart;
    if (receiver == null) {
      if (callback != null) {
        callback.reply(null);
      }
      return;
    }
    receiver.onMessage(channel, received(message), new OnceReply(reply -> {
      if (callback != null) {
        callback.reply(received(reply));
      }
    }));
  }

  /** A message from Dart: handed to the handler set for its channel, or answered null when none is. */
  public void dispatchMessageFromDart(String channel, ByteBuffer message, BinaryReply callback) {
    OnceReply reply = new OnceReply(r -> callback.reply(received(r)));
    BinaryMessageHandler handler = handlers.get(channel);
    if (handler == null) {
      reply.reply(null);
      return;
    }
    try {
      // Runs the handler inline on the calling thread, whatever task queue it was set with, where
      // Flutter posts it to the platform thread or that queue.
      handler.onMessage(received(message), reply);
    } catch (Exception e) {
      Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
      if (!reply.done.get()) {
        reply.reply(null);
      }
    }
  }

  /** The engine passes on the bytes before a buffer's position, and hands them on from position 0. */
  private static ByteBuffer received(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    ByteBuffer bytes = message.duplicate();
    bytes.flip();
    ByteBuffer copy = ByteBuffer.allocateDirect(bytes.remaining());
    copy.put(bytes);
    copy.flip();
    return copy;
  }

  private static final class OnceReply implements BinaryReply {
    final AtomicBoolean done = new AtomicBoolean();
    final BinaryReply target;

    OnceReply(BinaryReply target) {
      this.target = target;
    }

    @Override
    public void reply(ByteBuffer reply) {
      if (done.getAndSet(true)) {
        throw new IllegalStateException("Reply already submitted");
      }
      target.reply(reply);
    }
  }
}
