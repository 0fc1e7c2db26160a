package push.bridge;

import io.flutter.plugin.common.StandardMethodCodec;
import unnamed.Limiter;

public abstract class PluginConstants {
  public static final StandardMethodCodec sharedHolder;

  static {
    // Built once at class load; every user of sharedHolder gets this same object.
    Limiter arg = new Limiter(5);
    sharedHolder = new StandardMethodCodec(arg);
  }
}
