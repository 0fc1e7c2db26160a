/*
 * Wraps one SQLiteDatabase; close hands straight on to it, and the wrapper keeps no open or closed
 * flag of its own.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

/** One database that the sqflite plugin has open. */
public final class DatabaseHandle {
    public final SQLiteDatabase sqlite;

    public DatabaseHandle(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    public void close() {
        sqlite.close();
    }
}
