// Stand-in for Flutter's io.flutter.plugin.common.EventChannel: Dart's "listen" / "cancel" calls
// reach the StreamHandler; each event the sink takes goes to Dart as a success or error envelope,
// and the end of the stream as an empty message.
package io.flutter.plugin.common;

import android.util.Log;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger.TaskQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class EventChannel {
  private static final String TAG = "EventChannel#";

  public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
  }

  public interface EventSink {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
  }

  private final BinaryMessenger messenger;
  private final String name;
  private final MethodCodec codec;
  private final TaskQueue taskQueue;

  public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
    this(messenger, name, codec, null);
  }

  public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec, TaskQueue taskQueue) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
    this.taskQueue = taskQueue;
    // Flutter's EventChannel does not register its codec with the messenger.
    DartExecutor.recordCodec(messenger, name, codec);
  }

  public void setStreamHandler(StreamHandler handler) {
    if (handler == null) {
      messenger.setMessageHandler(name, null, taskQueue);
      return;
    }
    AtomicReference<EventSink> activeSink = new AtomicReference<>();
    messenger.setMessageHandler(name, (message, reply) -> {
      MethodCall call = codec.decodeMethodCall(message);
      if (call.method.equals("listen")) {
        EventSink sink = new EventSink() {
          final AtomicBoolean hasEnded = new AtomicBoolean(false);

          @Override
          public void success(Object event) {
            if (!hasEnded.get() && activeSink.get() == this) {
              messenger.send(name, codec.encodeSuccessEnvelope(event));
            }
          }

          @Override
          public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (!hasEnded.get() && activeSink.get() == this) {
              messenger.send(name, codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
            }
          }

          @Override
          public void endOfStream() {
            if (!hasEnded.getAndSet(true) && activeSink.get() == this) {
              messenger.send(name, null);
            }
          }
        };
        if (activeSink.getAndSet(sink) != null) {
          try {
            handler.onCancel(null);
          } catch (RuntimeException e) {
            Log.e(TAG + name, "Failed to close existing event stream", e);
          }
        }
        try {
          handler.onListen(call.arguments, sink);
          reply.reply(codec.encodeSuccessEnvelope(null));
        } catch (RuntimeException e) {
          activeSink.set(null);
          Log.e(TAG + name, "Failed to open event stream", e);
          reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
        }
      } else if (call.method.equals("cancel")) {
        if (activeSink.getAndSet(null) == null) {
          reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
          return;
        }
        try {
          handler.onCancel(call.arguments);
          reply.reply(codec.encodeSuccessEnvelope(null));
        } catch (RuntimeException e) {
          Log.e(TAG + name, "Failed to close event stream", e);
          reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
        }
      } else {
        reply.reply(null);
      }
    }, taskQueue);
  }
}
