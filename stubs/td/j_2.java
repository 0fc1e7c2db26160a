// The obfuscated name of Flutter's EventChannel (the stand-in in io.flutter.plugin.common); a is
// setStreamHandler.
package td;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCodec;

public class j_2 extends EventChannel {
  public j_2(BinaryMessenger messenger, String name, MethodCodec codec) {
    super(messenger, name, codec);
  }

  public void a(StreamHandler handler) {
    setStreamHandler(handler);
  }
}
