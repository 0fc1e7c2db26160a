/*
 * Orders the log levels by priority from 0 to 5; StandardCodec writes and reads a level as this
 * priority number.
 */
package unnamed;

/**
 * The mi_push log threshold, set from Dart with setLogLevel. MiPushLog writes debug messages while
 * the priority is 1 or lower.
 */
public enum LogLevel {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4),
    NONE(5);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
