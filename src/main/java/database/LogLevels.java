/*
 * Any level of 2 or more counts as verbose; 0 and 1 do not.
 */
package database;

/** sqflite's log levels: 0 none, 1 sql, 2 verbose. */
public final class LogLevels {
    public static boolean isVerbose(int level) {
        return level >= 2;
    }
}
