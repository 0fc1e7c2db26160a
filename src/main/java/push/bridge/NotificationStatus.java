/*
 * Notification switch states keyed by an int code that EventDispatchTask matches against; UNKNOWN
 * is also its fallback.
 */
package push.bridge;

import app.channel.Converter;

public enum NotificationStatus {
  OPEN(0), CLOSE(1), UNKNOWN(2);

  public static final Converter converter;
  public final int code;

  static {
    Converter converterObj = new Converter();
    converter = converterObj;
  }

  private NotificationStatus(int code) {
    this.code = code;
  }
}
