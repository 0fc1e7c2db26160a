package push.bridge;

import io.flutter.plugin.common.StandardMethodCodec;
import unnamed.OppoPushCodec;

public abstract class PluginConstants {
  public static final StandardMethodCodec eventCodec;

  static {
    // Built once at class load; every user of eventCodec gets this same object.
    OppoPushCodec arg = new OppoPushCodec(5);
    eventCodec = new StandardMethodCodec(arg);
  }
}
