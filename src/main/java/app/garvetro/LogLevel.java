package app.garvetro;

/**
 * The plugin's Pigeon log level. value is the raw index the codec writes; the message service logs
 * at value 1 or lower.
 */
public enum LogLevel {
  VERBOSE(0), DEBUG(1), INFO(2), WARN(3), ERROR(4), NONE(5);

  public final int value;

  LogLevel(int value) {
    this.value = value;
  }

  public static LogLevel ofRaw(int raw) {
    for (LogLevel level : values()) {
      if (level.value == raw) {
        return level;
      }
    }
    return null;
  }
}
