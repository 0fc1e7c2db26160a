/*
 * Six levels whose values equal their declaration order, so raw 3 is WARN.
 */
package app.garvetro;

/**
 * The honor_push and oppo_push Pigeon log level. value is the raw index the codecs write; the
 * honor message service and PluginEvent.log write at value 1 or lower, and onError warns at 3 or lower.
 */
public enum LogLevel {
  VERBOSE(0), DEBUG(1), INFO(2), WARN(3), ERROR(4), NONE(5);

  public final int value;

  LogLevel(int value) {
    this.value = value;
  }

  /**
   * Linear scan of the six values; a raw value outside 0 to 5 gives null, not an exception.
   */
  public static LogLevel ofRaw(int raw) {
    for (LogLevel level : values()) {
      if (level.value == raw) {
        return level;
      }
    }
    return null;
  }
}
