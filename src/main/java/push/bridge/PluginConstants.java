package push.bridge;

import td.v;
import unnamed.OppoPushCodec;

public abstract class PluginConstants {
  public static final v sharedHolder;

  static {
    // Built once at class load; every user of sharedHolder gets this same object.
    OppoPushCodec arg = new OppoPushCodec(5);
    sharedHolder = new v(arg);
  }
}
