// The obfuscated name of Flutter's StandardMethodCodec (the stand-in in io.flutter.plugin.common).
package td;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

public class v extends StandardMethodCodec {
  public v(StandardMessageCodec messageCodec) {
    super(messageCodec);
  }
}
