// Stand-in for Flutter's io.flutter.plugin.common.BasicMessageChannel: messages both ways through a
// MessageCodec, each with an optional reply.
package io.flutter.plugin.common;

import android.util.Log;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger.TaskQueue;

public class BasicMessageChannel {
  private static final String TAG = "BasicMessageChannel#";

  public interface MessageHandler {
    void onMessage(Object message, Reply reply);
  }

  public interface Reply {
    void reply(Object reply);
  }

  private final BinaryMessenger messenger;
  private final String name;
  private final MessageCodec codec;
  private final TaskQueue taskQueue;

  public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec) {
    this(messenger, name, codec, null);
  }

  public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, TaskQueue taskQueue) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
    this.taskQueue = taskQueue;
    // Flutter's BasicMessageChannel does not register its codec with the messenger.
    DartExecutor.recordCodec(messenger, name, codec);
  }

  public void send(Object message, Reply callback) {
    messenger.send(name, codec.encodeMessage(message), callback == null ? null : reply -> {
      try {
        callback.reply(codec.decodeMessage(reply));
      } catch (RuntimeException e) {
        Log.e(TAG + name, "Failed to handle message reply", e);
      }
    });
  }

  public void setMessageHandler(MessageHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, callback) -> {
      try {
        handler.onMessage(codec.decodeMessage(message), reply -> callback.reply(codec.encodeMessage(reply)));
      } catch (RuntimeException e) {
        Log.e(TAG + name, "Failed to handle message", e);
        callback.reply(null);
      }
    }, taskQueue);
  }
}
