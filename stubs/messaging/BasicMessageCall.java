// Another name the renamed code gives Flutter's BasicMessageChannel (the stand-in in
// io.flutter.plugin.common); it adds nothing.
package messaging;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public class BasicMessageCall extends BasicMessageChannel {
  public BasicMessageCall(BinaryMessenger messenger, String name, MessageCodec codec, BinaryMessenger.TaskQueue taskQueue) {
    super(messenger, name, codec, taskQueue);
  }
}
