// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger. The one implementation here is
// io.flutter.embedding.engine.dart.DartExecutor, which carries the messages in process.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
  /** Marks handlers that Flutter would run off the platform thread; in process they run inline. */
  interface TaskQueue {}

  interface BinaryReply {
    void reply(ByteBuffer reply);
  }

  interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
  }

  /** How a background queue runs its handlers; in process every queue runs inline. */
  class TaskQueueOptions {}

  /**
   * Flutter's default throws UnsupportedOperationException; this one returns an inert queue.
   */
  default TaskQueue makeBackgroundTaskQueue() {
    return new TaskQueue() {};
  }

  default TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
    return makeBackgroundTaskQueue();
  }

  void send(String channel, ByteBuffer message);

  void send(String channel, ByteBuffer message, BinaryReply callback);

  void setMessageHandler(String channel, BinaryMessageHandler handler);

  /**
   * Flutter's default throws when taskQueue is non-null.
   */
  default void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
    setMessageHandler(channel, handler);
  }
}
