/*
 * Static lock, log level and database id are shared by every caller; closeDatabase ignores the
 * manager argument and closes only the handle.
 */
package database;

/** The sqflite plugin's shared state that its deleteDatabase task (PluginTask kind 1) uses. */
public final class DatabaseManager {
    public static final Object lock = new Object();
    public static int logLevel;
    public static int databaseId;

    public static void closeDatabase(DatabaseManager manager, DatabaseHandle database) {
        database.close();
    }
}
