// The obfuscated name of Flutter's BasicMessageChannel (the stand-in in io.flutter.plugin.common);
// b is setMessageHandler.
package td;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public class d_2 extends BasicMessageChannel {
  public d_2(BinaryMessenger messenger, String name, MessageCodec codec, BinaryMessenger.TaskQueue taskQueue) {
    super(messenger, name, codec, taskQueue);
  }

  public void b(MessageHandler handler) {
    setMessageHandler(handler);
  }
}
