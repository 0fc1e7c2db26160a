/*
 * Push states with codes 0 to 3; EventDispatchTask matches these codes and falls back to UNKNOWN.
 */
package push.bridge;

import app.bridge2.EnumConverter;

public enum PushStatus {
  START(0), PAUSE(1), STOP(2), UNKNOWN(3);

  public static final EnumConverter converter = new EnumConverter(8);
  public final int code;

  PushStatus(int code) {
    this.code = code;
  }
}
