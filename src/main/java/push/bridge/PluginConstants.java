package push.bridge;

import td.v;
import unnamed.Limiter;

public abstract class PluginConstants {
  public static final v sharedHolder;

  static {
    // Built once at class load; every user of sharedHolder gets this same object.
    Limiter arg = new Limiter(5);
    sharedHolder = new v(arg);
  }
}
