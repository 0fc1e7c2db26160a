package push.bridge;

import io.flutter.plugin.common.StandardMethodCodec;
import unnamed.Limiter;

public abstract class PluginConstants {
  public static final StandardMethodCodec eventCodec;

  static {
    // Built once at class load; every user of eventCodec gets this same object.
    Limiter arg = new Limiter(5);
    eventCodec = new StandardMethodCodec(arg);
  }
}
