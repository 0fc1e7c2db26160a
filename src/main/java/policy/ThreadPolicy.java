package policy;

import android.database.DefaultDatabaseErrorHandler;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

/**
 * What the UT log database does when SQLite reports it corrupt: the platform's handling, which
 * deletes the file so that the next open starts an empty table.
 */
public final class ThreadPolicy implements DatabaseErrorHandler {
    @Override
    public void onCorruption(SQLiteDatabase db) {
        new DefaultDatabaseErrorHandler().onCorruption(db);
    }
}
